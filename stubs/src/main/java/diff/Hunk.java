// Stand-in for DiffUtil's PostponedUpdate: one side of a move, waiting for the walk to reach its partner.
package diff;

public final class Hunk {
    public final int ownerPosition;
    /** Distance from the end of the list. */
    public int position;
    public final boolean removal;

    public Hunk(int ownerPosition, int position, boolean removal) {
        this.ownerPosition = ownerPosition;
        this.position = position;
        this.removal = removal;
    }
}
