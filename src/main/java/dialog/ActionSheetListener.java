package dialog;

/** Called with the label and index of the action-sheet item tapped. */
public interface ActionSheetListener {
    void onItemClick(Object value, int position);
}
