// Stand-in for DiffUtil's Snake: the middle path found by the Myers search, from (startX, startY) to (endX, endY).
package diffutil;

public final class Snake {
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public boolean reverse;

    /** Length of the diagonal part. */
    public int length() {
        return Math.min(endX - startX, endY - startY);
    }
}
