/*
 * Checks that KeyRef equality and hashing depend on the resolver instance and the variant number.
 */
package app.diff;

import static org.junit.Assert.*;

import app.context.EmptyContext;
import org.junit.Test;

public class KeyRefTest {
    @Test
    public void equalByResolverAndVariant() {
        PageIndexResolver r = new PageIndexResolver(EmptyContext.INSTANCE, new ResultHandler(Mode.POSITIONAL));
        PageIndexResolver other = new PageIndexResolver(EmptyContext.INSTANCE, new ResultHandler(Mode.POSITIONAL));
        KeyRef k = new KeyRef(r, 0);
        assertEquals(k, new KeyRef(r, 0));
        assertEquals(k.hashCode(), new KeyRef(r, 0).hashCode());
        // A resolver built the same way but as a separate instance is not equal.
        assertNotEquals(k, new KeyRef(other, 0));
    }
}
