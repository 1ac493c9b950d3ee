/*
 * Deferred step posted by NameEditDialog: when run, it focuses the name field and shows the soft
 * keyboard.
 */
package cc.quatavel.haohaitao.popup;

class ShowKeyboardRunnable implements Runnable {

    @Override
    public void run() {
        owner.requestNameFocus();
    }

    ShowKeyboardRunnable(NameEditDialog owner) {
        this.owner = owner;
    }

    final NameEditDialog owner;
}
