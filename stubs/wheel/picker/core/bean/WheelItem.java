package wheel.picker.core.bean;

import wheel.picker.core.entity.IPickerItem;

/**
 * Stand-in for the wheel picker library's text item (not served): a column entry holding one
 * text.
 */
public class WheelItem implements IPickerItem {
    private final String text;

    public WheelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getTitle() {
        return text;
    }
}
