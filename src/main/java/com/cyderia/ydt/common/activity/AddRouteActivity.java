/*
 * Lets the user build a route of up to three origin cities and three destination cities, then
 * returns it to the caller as a RouteCondition. Each side keeps a list whose last entry is a "选择"
 * placeholder. Tapping that entry opens a reusable CityPickerWindow dropdown, and tapping any
 * other entry removes it. Picked cities are inserted at index 0, so the placeholder stays last.
 * Car-info text comes back from SelectCarInfoActivity through onActivityResult. ok strips both
 * placeholders, wraps the lists in a RouteCondition and finishes with RESULT_OK, and callers read
 * the result back with parseRouteCondition.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.cyderia.data.module.LocationItem;
import com.cyderia.data.module.RouteCondition;
import com.cyderia.ydt.common.adapter.LocationOptionAdapter;
import com.cyderia.ydt.common.window.CityPickerWindow;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class AddRouteActivity extends BaseFinderActivity<AddRouteViewFinder>
{
    /**
     * Backs fromGridView. Its last element is always the placeholder from createSelectItem, and ok
     * relies on this when it removes the trailing item.
     */
    private List<LocationItem> fromLocations;
    private LocationOptionAdapter fromAdapter;

    private List<LocationItem> toLocations;
    private LocationOptionAdapter toAdapter;

    /**
     * Created on first use and reused afterwards, so each window's pick listener is registered
     * only once.
     */
    private CityPickerWindow fromWindow;
    private CityPickerWindow toWindow;

    private List<String> vehicleIds;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setStatusBarWhite();

        viewFinder.titleView.setText("添加路线");

        fromLocations = new ArrayList<>();
        LocationItem item = createSelectItem();
        fromLocations.add(item);
        fromAdapter = new LocationOptionAdapter(this, fromLocations);
        viewFinder.fromGridView.setAdapter(fromAdapter);
        viewFinder.fromGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Example: with [A, 选择] the size is 2, so position 1 is the placeholder and opens
                // the picker, while position 0 removes A.
                if (position == fromLocations.size() - 1)
                {
                    // Four entries means three real cities plus the placeholder, which is the
                    // allowed maximum.
                    if (fromLocations.size() == 4)
                    {
                        showToast("最多能选3个城市");
                        return;
                    }

                    showFromPopup();
                }
                else
                {
                    // Removing by position shifts later items down, so the placeholder remains the
                    // last element.
                    fromLocations.remove(position);
                    fromAdapter.notifyDataSetChanged();
                }
            }
        });

        toLocations = new ArrayList<>();
        toLocations.add(createSelectItem());
        toAdapter = new LocationOptionAdapter(this, toLocations);
        viewFinder.toGridView.setAdapter(toAdapter);
        viewFinder.toGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The destination list follows the same placeholder and three-city rule as the
                // origin grid.
                if (position == toLocations.size() - 1)
                {
                    if (toLocations.size() == 4)
                    {
                        showToast("最多能选3个城市");
                        return;
                    }

                    showToPopup();
                }
                else
                {
                    toLocations.remove(position);
                    toAdapter.notifyDataSetChanged();
                }
            }
        });

        // Passed into the RouteCondition built by ok.
        vehicleIds = new ArrayList<>();
    }

    @Override
    protected void onDestroy()
    {
        // Dismissing any popup before the activity is destroyed keeps its window from staying
        // attached to the finished activity.
        if (fromWindow != null)
        {
            fromWindow.dismiss();
        }
        if (toWindow != null)
        {
            toWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * setCanAdded(true) sets this entry apart from picked cities, which are marked with
     * setCanDeleted(true) instead.
     */
    private LocationItem createSelectItem()
    {
        LocationItem item = new LocationItem();
        item.name = "选择";
        item.setCanAdded(true);
        return item;
    }

    public void showFromPopup()
    {
        if (fromWindow == null)
        {
            fromWindow = new CityPickerWindow(this, 0);
            fromWindow.setCityPickListener(new CityPickerWindow.CityPickListener() {
                @Override
                public void onCityPicked(LocationItem item) {
                    // Duplicates are detected by id, not by name, and are rejected with a toast.
                    if (containsLocation(fromLocations, item))
                    {
                        showToast("出发地已经有【" + item.name + "】");
                    }
                    else
                    {
                        // A clone, not the picker's own item, is marked deletable and inserted at
                        // index 0, which keeps the placeholder last.
                        LocationItem location = item.clone();
                        location.setCanDeleted(true);
                        fromLocations.add(0, location);
                        fromAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        fromWindow.showAsDropDown(viewFinder.fromGridView);
    }

    public void showToPopup()
    {
        if (toWindow == null)
        {
            toWindow = new CityPickerWindow(this, 0);
            toWindow.setCityPickListener(new CityPickerWindow.CityPickListener() {
                @Override
                public void onCityPicked(LocationItem item) {
                    if (containsLocation(toLocations, item))
                    {
                        showToast("目的地已经有【" + item.name + "】");
                    }
                    else
                    {
                        LocationItem location = item.clone();
                        location.setCanDeleted(true);
                        toLocations.add(0, location);
                        toAdapter.notifyDataSetChanged();
                    }
                }
            });
            // The dismiss listener is set once, together with the window, and undoes the hiding
            // below each time the destination dropdown closes.
            toWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    viewFinder.fromTipView.setVisibility(View.VISIBLE);
                    viewFinder.fromGridView.setVisibility(View.VISIBLE);
                }
            });
        }
        toWindow.showAsDropDown(viewFinder.toGridView);

        // The origin tip and grid are hidden while the destination dropdown is showing, and they
        // come back only through the dismiss listener above.
        viewFinder.fromTipView.setVisibility(View.GONE);
        viewFinder.fromGridView.setVisibility(View.GONE);
    }

    private boolean containsLocation(List<LocationItem> locations, LocationItem location)
    {
        for (LocationItem locationItem : locations)
        {
            if (locationItem.id == location.id)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Request code 10 must match the value checked in onActivityResult.
     */
    public void showKeyWindow(View view)
    {
        SelectCarInfoActivity.start(this, false, 10);
    }

    /**
     * Must run only while each list still ends with its placeholder; for example, from [A, 选择]
     * only A is kept. vehicleIds and the current time in milliseconds, as a string, complete the
     * RouteCondition.
     */
    public void ok(View view)
    {
        // drop the trailing "select" placeholder from both lists
        fromLocations.remove(fromLocations.size() - 1);
        toLocations.remove(toLocations.size() - 1);

        RouteCondition routeCondition = new RouteCondition(
                fromLocations,
                toLocations,
                vehicleIds,
                String.valueOf(System.currentTimeMillis())
        );
        routeCondition.setListener(true);

        Intent data = new Intent();
        // "result_field" is the key parseRouteCondition reads. Because that method uses
        // getSerializableExtra, RouteCondition goes through the Serializable overload here.
        data.putExtra("result_field", routeCondition);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void back(View view)
    {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only the car-info request started by showKeyWindow is handled; other request codes and
        // cancelled results are ignored.
        if (resultCode == RESULT_OK && requestCode == 10)
        {
            String carInfo = SelectCarInfoActivity.getCarInfo(data);
            viewFinder.keyView.setText(carInfo);
        }
    }

    /**
     * Meant for the data of a RESULT_OK result from ok, because back finishes without setting any
     * result.
     */
    public static RouteCondition parseRouteCondition(Intent intent)
    {
        return (RouteCondition) intent.getSerializableExtra("result_field");
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_add_route;
    }
}
