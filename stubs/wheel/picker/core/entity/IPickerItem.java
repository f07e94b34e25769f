package wheel.picker.core.entity;

/**
 * Stand-in for the wheel picker library's item contract (not served; its real name is unknown):
 * an entry of a picker column, shown by its title.
 */
public interface IPickerItem {

    String getTitle();
}
