/*
 * Adapts either an Object array or a BackingList to Collection, choosing behaviour in each method
 * by switching on kind, which the constructor fixes. Array mode is read-only: lookups scan the
 * array and every mutator throws. List mode reads and removes through the list itself. add and
 * addAll throw in both modes, so the collection can shrink but never grow.
 */
package app.collect;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import app.text.StringDecoder;
import runtime.ArrayIterator;
import checks.Preconditions;
import backing.BackingBase;
import backing.BackingIterator;
import backing.BackingList;

public final class ArrayCollection implements Collection {
  // 0: wraps an array, 1: wraps a BackingList
  public final int kind;
  /**
   * Holds the Object[] or BackingList given to the constructor; each method casts it according to
   * kind, so the two fields must agree.
   */
  public final Object backing;

  public ArrayCollection(Object[] array) {
    this.kind = 0;
    backing = array;
  }

  public ArrayCollection(BackingList lead) {
    this.kind = 1;
    backing = lead;
  }

  @Override
  public final boolean add(Object element) {
    switch (kind) {
      case 0: {
        throw new UnsupportedOperationException(StringDecoder.decode(-1944443742995868L));
      }
      default :throw new UnsupportedOperationException();
    }
  }

  @Override
  public final boolean addAll(Collection c) {
    switch (kind) {
      case 0: {
        throw new UnsupportedOperationException(StringDecoder.decode(-1944890419594652L));
      }
      default :throw new UnsupportedOperationException();
    }
  }

  @Override
  public final void clear() {
    switch (kind) {
      case 0: {
        throw new UnsupportedOperationException(StringDecoder.decode(-1945560434492828L));
      }
      default :((BackingList) backing).clear();
    }
  }

  @Override
  public final boolean contains(Object o) {
    switch (kind) {
      case 0: {
        Object[] array = (Object[]) backing;
        // Linear scan for the first match: null is found by identity because o.equals cannot run
        // on null, otherwise o.equals decides. Example: array {a, null} with o null stops at index
        // 1 and returns true.
        int index = -1;
        if (o == null) {
          for (int i = 0, size = array.length; i < size; i++) {
            if (array[i] == null) {
              index = i;
              break;
            }
          }
        } else {
          for (int i = 0, size = array.length; i < size; i++) {
            if (o.equals(array[i])) {
              index = i;
              break;
            }
          }
        }
        return index >= 0;
      }
      default :return ((BackingList) backing).indexOf(o) >= 0;
    }
  }

  @Override
  public final boolean containsAll(Collection c) {
    switch (kind) {
      case 0: {
        if (c.isEmpty()) {
          return true;
        }
        for (Object x : c) {
          if (!contains(x)) {
            return false;
          }
        }
        return true;
      }
      default :for (Object x : c) {
        if (!contains(x)) {
          return false;
        }
      }
      return true;
    }
  }

  @Override
  public final boolean isEmpty() {
    switch (kind) {
      case 0: {
        return ((Object[]) backing).length == 0;
      }
      default :return ((BackingList) backing).isEmpty();
    }
  }

  @Override
  public final Iterator iterator() {
    switch (kind) {
      case 0: {
        return new ArrayIterator((Object[]) backing);
      }
      default :return new BackingIterator((BackingList) backing, 1);
    }
  }

  @Override
  public final boolean remove(Object o) {
    switch (kind) {
      case 0: {
        throw new UnsupportedOperationException(StringDecoder.decode(-1944667081295260L));
      }
      default :{
        BackingBase list = (BackingList) backing;
        // Only the element at the index indexOf reports is removed; a negative index means no
        // match, and the list is left unchanged.
        int index = list.indexOf(o);
        if (index >= 0) {
          list.removeAt(index);
          return true;
        }
        return false;
      }
    }
  }

  @Override
  public final boolean removeAll(Collection c) {
    switch (kind) {
      case 0: {
        throw new UnsupportedOperationException(StringDecoder.decode(-1945113757894044L));
      }
      default :{
        boolean changed = false;
        BackingBase list = (BackingList) backing;
        // size is kept locally and decremented because each removeAt shifts later elements left;
        // stepping i back re-checks the element that moved into slot i. Example: {x, x, y} with c
        // holding x removes at 0, re-checks 0, removes again, then keeps y, ending at size 1.
        int size = list.size;
        for (int i = 0; i < size; i++) {
          if (c.contains(list.get(i))) {
            list.removeAt(i);
            i--;
            size--;
            changed = true;
          }
        }
        return changed;
      }
    }
  }

  @Override
  public final boolean retainAll(Collection c) {
    switch (kind) {
      case 0: {
        throw new UnsupportedOperationException(StringDecoder.decode(-1945337096193436L));
      }
      default :{
        boolean changed = false;
        BackingBase list = (BackingList) backing;
        // Uses the same shifting loop as removeAll with the test inverted. Example: {a, b} with c
        // = {b} drops a, re-checks index 0 and keeps b.
        int size = list.size;
        for (int i = 0; i < size; i++) {
          if (!c.contains(list.get(i))) {
            list.removeAt(i);
            i--;
            size--;
            changed = true;
          }
        }
        return changed;
      }
    }
  }

  @Override
  public final int size() {
    switch (kind) {
      case 0: {
        return ((Object[]) backing).length;
      }
      default :return ((BackingList) backing).size;
    }
  }

  @Override
  public final Object[] toArray() {
    switch (kind) {
      case 0: {
        Object[] array = (Object[]) backing;
        // The copy always has runtime type Object[], whatever the backing array's component type,
        // so any object can be stored in it.
        return Arrays.copyOf(array, array.length, Object[].class);
      }
      default :{
        BackingBase list = (BackingList) backing;
        int size = list.size;
        Object[] result = new Object[size];
        for (int i = 0; i < size; i++) {
          result[i] = list.get(i);
        }
        return result;
      }
    }
  }

  @Override
  public final Object[] toArray(Object[] array) {
    switch (kind) {
      case 0: {
        return Preconditions.toArrayImpl(this, array);
      }
      default :{
        BackingBase list = (BackingList) backing;
        int size = list.size;
        // A too-short array is replaced by a new one made through reflection with the same
        // component type, so the caller's array type is kept.
        if (array.length < size) {
          array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
          array[i] = list.get(i);
        }
        // As the Collection.toArray contract asks, the slot just past the last element is nulled
        // when there is room. Example: size 2 into a length-4 array nulls index 2 and leaves index
        // 3 untouched.
        if (array.length > size) {
          array[size] = null;
        }
        return array;
      }
    }
  }
}
