/*
 * Reads the phone's current cell tower from TelephonyManager and packs it into a serializable
 * value holding a network type plus mcc, mnc, lac and cid. The get method picks CDMA or GSM
 * decoding from the reported network type and fills the fields from the matching CellLocation
 * subclass and the operator string. It returns null when the telephony service or cell location is
 * missing, when the location class does not match the network type, or when the type is in neither
 * branch.
 */
package com.cyderia.mpc;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.cyderia.util.ParseUtils;

import java.io.Serializable;

/**
 * ❶保存当前的手机基站信息
 */
public class CellLocationInfo implements Serializable {

    public static final int TYPE_CDMA = 1;
    public static final int TYPE_GSM = 2;

    public int type;
    public int mcc;
    public int mnc;
    public int lac;
    public int cid;

    public CellLocationInfo(int type, int mcc, int mnc, int lac, int cid) {
        this.type = type;
        this.mcc = mcc;
        this.mnc = mnc;
        this.lac = lac;
        this.cid = cid;
    }

    /**
     * Only EVDO_A, CDMA and 1xRTT take the CDMA branch and only GPRS and EDGE take the GSM branch;
     * every other network type returns null.
     */
    public static CellLocationInfo get(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int type;
        if (manager == null) {
            return null;
        }
        type = manager.getNetworkType();
        CellLocation cell = manager.getCellLocation();
        String operator = manager.getNetworkOperator();
        if (cell == null) {
            return null;
        }
        if (type == TelephonyManager.NETWORK_TYPE_EVDO_A
                || type == TelephonyManager.NETWORK_TYPE_CDMA
                || type == TelephonyManager.NETWORK_TYPE_1xRTT) {
            if (!(cell instanceof CdmaCellLocation)) {
                return null;
            }
            CdmaCellLocation loc = (CdmaCellLocation) cell;
            if (loc == null) {
                return null;
            }
            int lac = loc.getSystemId();
            // The mcc comes from the first three characters of the operator string, so "12345"
            // gives 123; an operator of three characters or fewer is parsed whole.
            int mcc = ParseUtils.parseIntOrZero(operator.length() > 3 ? operator.substring(0, 3) : operator);
            // In the CDMA case mnc is 20 plus the network id (network id 3 gives 23), lac holds
            // the system id and cid holds the base station id.
            int mnc = 20 + loc.getNetworkId();
            int station = loc.getBaseStationId();
            return new CellLocationInfo(TYPE_CDMA, mcc, mnc, lac, station);
        } else if (type == TelephonyManager.NETWORK_TYPE_GPRS
                || type == TelephonyManager.NETWORK_TYPE_EDGE) {
            if (!(cell instanceof GsmCellLocation)) {
                return null;
            }
            GsmCellLocation loc = (GsmCellLocation) cell;
            if (loc == null) {
                return null;
            }
            int lac = loc.getLac();
            int mcc = ParseUtils.parseIntOrZero(operator.length() > 3 ? operator.substring(0, 3) : operator);
            // Characters 3 and 4 of the operator become the mnc, so "12345" gives 45; an operator
            // shorter than five characters is parsed whole.
            int mnc = ParseUtils.parseIntOrZero(operator.length() >= 5 ? operator.substring(3, 5) : operator);
            int cid = loc.getCid();
            return new CellLocationInfo(TYPE_GSM, mcc, mnc, lac, cid);
        } else {
            return null;
        }
    }
}
