/*
 * Wraps the native MpClntLite location calls: child lists come back as JSON with a success flag
 * and an items array parsed into LocationItem objects, names and ids are looked up by direct
 * calls, and nearby ids arrive as a JSON integer array. A location id packs three levels into
 * bytes: district in the low byte, city in the next byte and province above that. Parent and level
 * checks therefore use masks, not lookups. The search methods share one static cache of the whole
 * tree, which is filled on first use by recursive fetches that start at id 0.
 */
package com.cyderia.data.location;

import com.alibaba.fastjson.JSON;
import com.cyderia.data.module.LocationItem;
import com.cyderia.mpc.JsonUtil;
import com.cyderia.mpc.MpClntLite;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LocationHelper {
    /**
     * Flattened tree built by loadCache. It stays null until the first search and is never rebuilt
     * afterwards, even when that first fetch returned nothing.
     */
    private static List<LocationItem> cachedLocations;

    // 获取某个地点下的城市列表
    public static List<LocationItem> getLocationList(int locationId, int selectedId) {
        // Returns the children of locationId, with the child matching selectedId marked, headed by
        // an entry for locationId itself. If any step fails, the result is an empty list with no
        // header.
        List<LocationItem> items = new ArrayList<>();
        String json = MpClntLite.GetLoc(locationId);
        if (json == null) {
            return items;
        }
        int success = JsonUtil.getIntField(json, "success");
        // A zero success field ends the call here; fetchChildLocations uses the same check.
        if (success == 0) {
            return items;
        }

        String jsonItems = JsonUtil.getStringField(json, "items");
        if (jsonItems == null) {
            return items;
        }
        items = JSON.parseArray(jsonItems, LocationItem.class);

        for (LocationItem item : items) {
            // Only children whose id equals selectedId get the selected flag.
            boolean selected = item.id == selectedId;
            item.setSelected(selected);
        }
        // The header stays selected in addition to any matching child. It is inserted at index 0
        // after the loop, so the loop never clears it.
        LocationItem item = new LocationItem();
        item.iscity = 1;
        item.setSelected(true);
        if (locationId == 0) {
            // “全国”
            item.id = 0;
            item.name = "全国";
        } else {
            item.id = locationId;
            // The suffix follows the mask: 0x110000 has zero low 16 bits and gets 省, while
            // 0x110100 gets 市.
            if (isProvinceId(locationId)) {
                item.name = getLocationName(locationId, 1) + "省";
            } else {
                item.name = getLocationName(locationId, 1) + "市";
            }
        }
        items.add(0, item);
        return items;
    }

    /**
     * Does the same fetch and checks as getLocationList but returns the raw child list, with no
     * header and no selection.
     */
    public static List<LocationItem> fetchChildLocations(int locId) {
        List<LocationItem> locationItems = new ArrayList<>();
        String json = MpClntLite.GetLoc(locId);
        if (json == null) {
            return locationItems;
        }
        int success = JsonUtil.getIntField(json, "success");
        if (success == 0) {
            return locationItems;
        }
        String jsonItems = JsonUtil.getStringField(json, "items");
        if (jsonItems == null) {
            return locationItems;
        }
        locationItems = JSON.parseArray(jsonItems, LocationItem.class);
        return locationItems;
    }

    // 搜索地点
    public static List<LocationItem> searchLocations(String keyword) {
        // Substring match over every cached full name, in cache order. The first call waits for
        // the whole tree to be built.
        loadCache();
        List<LocationItem> matches = new ArrayList<>();
        for (LocationItem item : cachedLocations) {
            if (item.fullName.contains(keyword)) {
                matches.add(item);
            }
        }
        return matches;
    }

    public static int findIdByFullName(String fullName) {
        loadCache();
        for (LocationItem item : cachedLocations) {
            // Suffix match, so a short name returns the first cached entry that ends with it.
            // Returns 0, the nationwide id, when nothing matches.
            if (item.fullName.endsWith(fullName)) {
                return item.id;
            }
        }
        return 0;
    }

    public static void loadCache() {
        if (cachedLocations == null) {
            cachedLocations = new ArrayList<>();
            collectLocations(0, cachedLocations);
        }
    }

    /**
     * Depth-first walk that appends each level's children before descending. With two provinces
     * the order is P1, P2, then P1's cities, then the districts of P1's first city, then those of
     * its second city, and so on, and after that P2's cities.
     */
    public static void collectLocations(int locId, List<LocationItem> items) {
        List<LocationItem> locationItems = fetchChildLocations(locId);
        items.addAll(locationItems);
        for (LocationItem item : locationItems) {
            // District ids are leaves, so provinces and cities are expanded with one server call
            // each and districts are not.
            if (!hasDistrict(item.id)) {
                collectLocations(item.id, items);
            }
        }
    }

    public static String getLocationFullName(int locId) {
        return MpClntLite.LocIdToName(locId);
    }

    public static String getLocationName(int locId, int level) {
        return MpClntLite.LocIdToName2(locId, level);
    }

    /**
     * Province ids give "". A district is mapped to its city first, so 0x110101 and 0x110100 both
     * give the level-1 name of 0x110100.
     */
    public static String getCityName(int locId) {
        if (isProvinceId(locId)) {
            return "";
        } else {
            int cityId = locId;
            if (hasDistrict(locId)) {
                cityId = getParentId(locId);
            }
            return getLocationName(cityId, 1);
        }
    }

    /**
     * A non-province id climbs to its province: 0x110101 becomes 0x110100, then 0x110000, and the
     * full name of 0x110000 is returned.
     */
    public static String getProvinceName(int locId) {
        if (isProvinceId(locId)) {
            return getLocationFullName(locId);
        } else {
            int parentId = locId;
            if (hasDistrict(locId)) {
                parentId = getParentId(locId);
            }
            int provinceId = getParentId(parentId);
            return getLocationFullName(provinceId);
        }
    }

    public static int getSiteIdByName(String siteName) {
        return MpClntLite.SiteNameToId(siteName);
    }

    public static int getLocationIdByName(String locName) {
        return MpClntLite.LocNameToId(locName);
    }

    public static String getSiteName(int siteId) {
        return MpClntLite.SiteIdToName(siteId);
    }

    public static List<Integer> getNearbyLocationIds(int locId, int level) {
        String jsonString = MpClntLite.GetNear(locId, level);
        List<Integer> ids = new ArrayList<>();

        // Any exception during parsing keeps the ids read so far, so a bad reply gives an empty or
        // partial list instead of an error.
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    int nearId = jsonArray.getInt(i);
                    ids.add(nearId);
                }
            }
        } catch (Exception e) {
        }
        return ids;
    }

    // 是否为省份id
    public static boolean isProvinceId(int locId) {
        // Zero also passes this test, so the nationwide id 0 counts as a province here.
        return (locId & 0xFFFF) == 0;
    }

    // 是否包含区县
    public static boolean hasDistrict(int locId) {
        // Only the low byte is tested, so a city id such as 0x110100 returns false.
        return (locId & 0xFF) != 0;
    }
    // 父id
    public static int getParentId(int locId) {
        // 带区县
        if ((locId & 0xFF) != 0) {
            // Clears the district byte: 0x110101 becomes 0x110100.
            return locId & 0xFFFF00;
        }
        // 不带区县，但是带城市id
        if ((locId & 0xFF00) != 0) {
            // Keeps only the province byte: 0x110100 becomes 0x110000. A province id falls through
            // to the final return and gives 0.
            return locId & 0xFF0000;
        }
        // 全国
        return 0;
    }

}
