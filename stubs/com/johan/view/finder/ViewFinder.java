package com.johan.view.finder;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the johan ViewFinder library's finder interface (not served): a finder looks up
 * the views of one screen and keeps them in its fields.
 */
public interface ViewFinder {

    /** Looks the views up in the activity's content view. */
    void find(Activity activity);

    /** Looks the views up under the given root view. */
    void find(View view);
}
