/*
 * Callback that hands back a dialog's result value with an int; the dialogs here pass 0.
 */
package app.ui.dialog;

public interface ResultCallback<T> {
	void onResult(T res, int i);
}
