package org.jaaksi.pickerview.topbar;

import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the jaaksi pickerview top bar contract (not served): the bar above the wheels with
 * a title and the cancel and confirm buttons, which the picker wires.
 */
public interface ITopBar {

    View getTopBarView();

    View getBtnCancel();

    View getBtnConfirm();

    TextView getTitleView();
}
