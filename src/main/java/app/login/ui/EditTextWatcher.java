/*
 * A TextWatcher whose three framework callbacks and six private notify helpers all have empty
 * bodies, so attaching it to a text field changes nothing; the mode given to the constructor is
 * kept in a public final field that none of the shown methods read.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Edit text watcher.
 */
public final class EditTextWatcher implements TextWatcher {

    /**
     * The listening mode.
     */
    public final int mode;

    /**
     * Instantiates a new Edit text watcher.
     *
     * @param mode the mode
     */
    public EditTextWatcher(int mode) {
        this.mode = mode;
    }

    /**
     * Android calls beforeTextChanged, onTextChanged and afterTextChanged in that order for each
     * edit; here each one returns at once.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void notifyBeforeEdit(CharSequence s, int start, int before, int count) {

    }

    private void notifyEditing(CharSequence s, int start, int before, int count) {

    }

    private void notifyEdited(Editable s) {

    }

    private void notifyEditStart(CharSequence s, int start, int before, int count) {

    }

    private void notifyEditDone(CharSequence s, int start, int before, int count) {

    }

    private void notifyAfterEdit(Editable s) {

    }
}
