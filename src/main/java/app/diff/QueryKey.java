/*
 * QueryKey is an immutable value key made of an item list, an optional offset, a token and an
 * index. Two keys are equal, and hash alike, when all four parts match.
 */
package app.diff;

import java.util.List;
import checks.Preconditions;

public final class QueryKey {
    public final List items;
    public final Integer offset;
    public final Token token;
    public final int index;

    public QueryKey(List items, Integer offset, Token token, int index) {
        app.text.StringDecoder.decode(-241218627192220L);
        app.text.StringDecoder.decode(-241244396995996L);
        this.items = items;
        this.offset = offset;
        this.token = token;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof QueryKey) {
            QueryKey other = (QueryKey) o;
            // Index is compared by value. The three object fields are compared through
            // Preconditions.equal, so all four must agree.
            if (Preconditions.equal(this.items, other.items) && Preconditions.equal(this.offset, other.offset) && Preconditions.equal(this.token, other.token) && this.index == other.index) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the sum of the four parts' hashes. A null offset adds 0. A null items or
        // token throws NullPointerException here, so keys that get hashed need both set.
        int itemsHash = this.items.hashCode();
        return Integer.hashCode(this.index) + this.token.hashCode() + ((this.offset != null ? this.offset.hashCode() : 0) + itemsHash);
    }

    @Override
    public final String toString() {
        // The decoded fragments alternate with the field values, and a literal ")" ends the text.
        return app.text.StringDecoder.decode(-241721138365852L) + this.items + app.text.StringDecoder.decode(-241802742744476L) + this.offset + app.text.StringDecoder.decode(-241880052155804L) + this.token + app.text.StringDecoder.decode(-241923001828764L) + this.index + ")";
    }
}
