package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for android-pdf-viewer's load listener (not served): told when a document is shown,
 * with its page count.
 */
public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
