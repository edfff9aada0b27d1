package action;

/**
 * What a dialog's confirm button does (DialogClickListener type 2).
 */
public interface ConfirmAction {
    void confirm();
}
