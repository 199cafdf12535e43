/*
 * Runnable that CodeListViewIndex posts after a release; it closes that view's popup if one has
 * been built, reading the package-private field directly.
 */
package com.zenvoria.client.widget;

class CodeListViewIndexTask implements Runnable {
    final CodeListViewIndex codeListView;

    CodeListViewIndexTask(CodeListViewIndex codeListView){
       this.codeListView = codeListView;
    }

    @Override
    public void run() {
        if (codeListView.popupWindow != null) {
            codeListView.popupWindow.dismiss();
        }
    }
}
