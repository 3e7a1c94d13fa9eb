package app.diff;

/** A list that pads its loaded items with leading and trailing placeholders. */
public interface ItemList {
}
