package wheel.picker.core.entity;

/**
 * Stand-in for the wheel picker library's plain text item (not served): a column entry holding
 * one name.
 */
public class PickerItem implements IPickerItem {
    private final String name;

    public PickerItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return name;
    }
}
