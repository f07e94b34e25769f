package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;

/**
 * Stands for the JSON API's certificates, vehicles and uploaded photos (JsonApi dispatches these
 * paths here; the certificates' rows are kept by the rows of {@link Kept#FEEDS}).
 * <ul>
 * <li>photo uploads (diverUpload, carUpload, identityCard..., ...FB, each side's, pay/appIdentity...): the
 * file (or the Base64 img a JSON body sends) is kept per user and slot (its type and vehicleId),
 * and answered as the path's ApiService method reads it: the photo as Base64 in image/img (what
 * ImageUtils decodes), its address in path/photoUrl, with the recognised fields of the certificate
 * the photo is of, taken from what the user saved of it;</li>
 * <li>diverUploadImage / carUploadImage: the driver's / the vehicle's photos, kept for
 * getDiverUploadImage / getCarUploadImage, and shown by the certificates they are of (as
 * driverCerImgList / carCerImgList answer them); upCDDiverCertifications saves as diverUploadImage
 * does, with each certificate's fields (those of its prefix);</li>
 * <li>getIDCardInfo, getUserDrivingLlicense, getUserQualificationLicense, getUserVehicleLlicense,
 * getRoadTransportLicense: the user's (the vehicle's) certificate, btnDisplayBool when it is
 * complete (its photos saved) and not expired;</li>
 * <li>the user info's driverCertification is "1" when the driver's three certificates are, and
 * carCertification when the default vehicle's two are ("0" else; no one reviews them here, so
 * complete counts as certified); driverCer refuses while the driver's are not, verifyDriverCard
 * while one is missing or incomplete, carCertification while the default vehicle's are not; certificatesRemind
 * reminds (isRemind 1 driver, 2 default vehicle) of a saved certificate that has expired;</li>
 * <li>addUserVehicle / delUserVehicle, delVehicleApp (Kept.FEEDS) keep the user's vehicles;
 * upUserVehicle unbinds one, bindingUserVehicle makes one the default (isDefult 1) and the others not; getUserVehicle /
 * vehicleListApp list them, carCertification 1 when the vehicle's certificates are complete;
 * freight/checkVehicleInfoCertification answers who keeps a plate and whether it is certified;</li>
 * <li>pay/getUserCert2: the user's last ID card photos uploaded (pay/appIdentityCardFront/Back);
 * pay/personalRegister registers the merchant from the kept pay/personalMerchant and those photos
 * (refused while either is missing): the user's one row of the collection pay/personalRegisterInfo
 * reads (pay/personalMerchantUpdate: again).</li>
 * </ul>
 */
class Certificates {

    /**
     * The driver's certificates: the read that answers each (a row of Kept.FEEDS), its name, the
     * field of its end date, then the fields it shows from the driver's photo save, as "field=saved
     * field" ("?" before one that a complete certificate may lack).
     */
    private static final String[][] DRIVER = {
        {"getIDCardInfo", "身份证", "sfz_ExpiryDate", "f_image=iDCardImage1", "b_image=iDCardImage2",
                "?politicalIdentity=politicalIdentity"},
        {"getUserDrivingLlicense", "驾驶证", "jsz_EndValidity", "image=drivingLlicenseImage1", "imageB=drivingLlicenseImage2",
                "?image=drivingLlicenseImage", "?imageB=drivingLlicenseImage"},
        {"getUserQualificationLicense", "从业资格证", "dlyscy_ValidEndTime", "image=qualificationLicenseImage1",
                "imageN=qualificationLicenseImage2"},
    };

    /**
     * A vehicle's certificates, as DRIVER, from the vehicle's photo save.
     */
    private static final String[][] VEHICLE = {
        {"getUserVehicleLlicense", "行驶证", "xsz_EndDate", "image=vehicleImage1", "imageN=vehicleImage2", "?imageB=vehicleImage3"},
        {"getRoadTransportLicense", "道路运输证", "dlys_ValidEndTime", "image=roadTransportLicenseImage1",
                "imageN=roadTransportLicenseImage2", "?imageB=roadTransportLicenseImage3"},
    };

    /**
     * The photo uploads whose answer holds the recognised fields of a certificate: the upload, the
     * certificate's read.
     */
    private static final String[][] RECOGNISED = {
        {"identityCardFront", "getIDCardInfo"}, {"identityCardBack", "getIDCardInfo"},
        {"drivingLicenceFB", "getUserDrivingLlicense"}, {"qualificationLicenseFB", "getUserQualificationLicense"},
        {"vehicleLicenseFB", "getUserVehicleLlicense"}, {"roadTransportLicenseFB", "getRoadTransportLicense"},
    };

    /**
     * A photo upload (multipart, or a JSON body's Base64 img): kept, and answered as the class
     * javadoc says.
     */
    static ApiServer.Reply upload(ApiServer.Request request, String path, JsonObject in, Accounts.Account me) {
        String address = in.has("img") ? ApiServer.keepFile(path.substring(path.lastIndexOf('/') + 1) + ".jpg",
                Base64.getMimeDecoder().decode(JsonApi.str(in, "img"))) : JsonApi.str(in, "file");
        byte[] photo = ApiServer.file(address);
        if (photo == null) {
            return JsonApi.fail("请选择图片");
        }
        JsonObject slot = new JsonObject();
        slot.addProperty("slot", JsonApi.str(in, "type") + "/" + JsonApi.str(in, "vehicleId"));
        slot.addProperty("url", address);
        Kept.write(path, "*slot", me, slot);
        JsonObject item = new JsonObject();
        for (String[] recognised : RECOGNISED) {
            JsonObject saved = newest(recognised[1], me, JsonApi.str(in, "vehicleId"));
            if (recognised[0].equals(path) && saved != null) {
                item = saved.deepCopy();
                item.remove("keptFor");
            }
        }
        String image = Base64.getEncoder().encodeToString(photo);
        item.addProperty("image", image);
        item.addProperty("img", image);
        item.addProperty("path", address);
        item.addProperty("photoUrl", address);
        Class<?> shape = Kept.shape(request.method, path);
        if (shape != null && Collection.class.isAssignableFrom(shape)) {
            JsonArray list = new JsonArray();
            list.add(item);
            return JsonApi.ok(list);
        }
        return JsonApi.ok(item);
    }

    /**
     * Keeps the save under its own path and its photos in the certificates they are of (a
     * vehicle's by its vehicleId).
     */
    static ApiServer.Reply save(ApiServer.Request request, String path, JsonObject in, Accounts.Account me) {
        String[][] certificates = in.has("vehicleId") ? VEHICLE : DRIVER;
        for (String[] certificate : certificates) {
            JsonObject shown = new JsonObject();
            for (int i = 3; i < certificate.length; i++) {
                String[] names = certificate[i].replace("?", "").split("=");
                if (in.has(names[1]) && !in.get(names[1]).isJsonNull()) {
                    shown.add(names[0], in.get(names[1]));
                }
            }
            String fields = prefix(certificate) + "_";
            in.entrySet().stream().filter(e -> e.getKey().startsWith(fields)).forEach(e -> shown.add(e.getKey(), e.getValue()));
            if (shown.size() == 0) {
                continue;
            }
            if (certificates == VEHICLE) {
                shown.add("vehicleId", in.get("vehicleId"));
            }
            Kept.write(certificate[0], certificates == VEHICLE ? "*vehicleId" : "*", me, shown);
        }
        return Kept.answer(request, path, in, me);
    }

    /**
     * A certificate's read: its rows with btnDisplayBool (complete and not expired).
     */
    static ApiServer.Reply document(ApiServer.Request request, String path, JsonObject in, Accounts.Account me) {
        for (String[][] certificates : Arrays.asList(DRIVER, VEHICLE)) {
            for (String[] certificate : certificates) {
                if (!certificate[0].equals(path)) {
                    continue;
                }
                for (JsonObject row : Kept.mine(path, me)) {
                    row.addProperty("btnDisplayBool", complete(certificate, row) && !expired(certificate, row));
                }
            }
        }
        return Kept.answer(request, path, in, me);
    }

    static String driverCertification(Accounts.Account me) {
        return lacking(DRIVER, me, null, true).isEmpty() ? "1" : "0";
    }

    static String carCertification(Accounts.Account me) {
        JsonObject vehicle = defaultVehicle(me);
        return vehicle != null && lacking(VEHICLE, me, JsonApi.str(vehicle, "vehicleId"), true).isEmpty() ? "1" : "0";
    }

    /**
     * driverCer / verifyDriverCard: the driver's certificates; carCertification: the default
     * vehicle's. Refused while they are not complete (verifyDriverCard: only while missing or
     * incomplete; an expired one is certificatesRemind's).
     */
    static ApiServer.Reply certify(String path, Accounts.Account me) {
        JsonObject vehicle = defaultVehicle(me);
        List<String> lacking = path.equals("verifyDriverCard") ? incomplete(me)
                : !path.equals("carCertification") ? lacking(DRIVER, me, null, true)
                : lacking(VEHICLE, me, vehicle == null ? "-" : JsonApi.str(vehicle, "vehicleId"), true);
        return lacking.isEmpty() ? JsonApi.ok(new JsonArray()) : JsonApi.fail("请先完善" + String.join("、", lacking));
    }

    /**
     * driverCerImgList / carCerImgList (the vehicle sent): the photos of the certificates as
     * DriverImageListBean / CarImageListBean read them (the certificate's prefix and the side: F,
     * B, N) with whether they are certified.
     */
    static ApiServer.Reply images(String path, JsonObject in, Accounts.Account me) {
        boolean car = path.equals("carCerImgList");
        String vehicleId = !car ? null : JsonApi.str(in, "vehicleId").isEmpty() ? "-" : JsonApi.str(in, "vehicleId");
        JsonObject bean = new JsonObject();
        for (String[] certificate : car ? VEHICLE : DRIVER) {
            JsonObject row = newest(certificate[0], me, vehicleId);
            for (String side : new String[]{"F=image", "F=f_image", "B=imageB", "B=b_image", "N=imageN"}) {
                if (row != null && row.has(side.substring(2))) {
                    bean.add(prefix(certificate) + "Image" + side.charAt(0), row.get(side.substring(2)));
                }
            }
        }
        bean.addProperty(car ? "carCertification" : "driverCertification",
                lacking(car ? VEHICLE : DRIVER, me, vehicleId, true).isEmpty() ? "1" : "0");
        return JsonApi.ok(JsonApi.list(bean));
    }

    /**
     * CerRemindBean: 1 when a saved certificate of the driver has expired, else 2 when one of the
     * default vehicle's has, else 0.
     */
    static JsonObject reminder(Accounts.Account me) {
        JsonObject vehicle = defaultVehicle(me);
        List<String> driver = lacking(DRIVER, me, null, false);
        List<String> car = vehicle == null ? new ArrayList<>() : lacking(VEHICLE, me, JsonApi.str(vehicle, "vehicleId"), false);
        JsonObject remind = new JsonObject();
        remind.addProperty("isRemind", !driver.isEmpty() ? 1 : !car.isEmpty() ? 2 : 0);
        List<String> expired = driver.isEmpty() ? car : driver;
        remind.addProperty("remindMsg", expired.isEmpty() ? "" : "您的" + String.join("、", expired) + "已过期，请重新认证");
        return remind;
    }

    /**
     * freight/checkVehicleInfoCertification (换车): the user who keeps the vehicle of plateNumber,
     * as VehicelCheckInfo reads them (name, mobile), with errorCode 500 and the reason while its
     * certificates are not complete or when no one keeps it.
     */
    static ApiServer.Reply vehicleCheck(JsonObject in) {
        JsonObject vehicle = vehicleOf(JsonApi.str(in, "plateNumber"));
        Accounts.Account owner = vehicle == null ? null : Accounts.byId(JsonApi.str(vehicle, "keptFor"));
        List<String> lacking = owner == null ? null : lacking(VEHICLE, owner, JsonApi.str(vehicle, "vehicleId"), true);
        JsonObject info = new JsonObject();
        if (owner == null || !lacking.isEmpty()) {
            info.addProperty("errorCode", 500);
            info.addProperty("errorMessage", owner == null ? "车辆未注册" : "车辆" + String.join("、", lacking) + "未认证");
        }
        info.addProperty("driverName", owner == null ? "" : owner.realName);
        info.addProperty("driverMobile", owner == null ? "" : owner.mobile);
        return JsonApi.ok(info);
    }

    /**
     * The vehicle of that plate as the user who added it keeps it; null when no one did.
     */
    static JsonObject vehicleOf(String plate) {
        for (JsonObject vehicle : Kept.all("getUserVehicle")) {
            if (JsonApi.str(vehicle, "plateNumber").equals(plate)) {
                return vehicle;
            }
        }
        return null;
    }

    /**
     * upUserVehicle unbinds the vehicle of that plateNumber; bindingUserVehicle makes it the
     * default and the user's others not.
     */
    static ApiServer.Reply bind(String path, JsonObject in, Accounts.Account me) {
        boolean found = false;
        for (JsonObject vehicle : Kept.mine("getUserVehicle", me)) {
            boolean it = JsonApi.str(vehicle, "plateNumber").equals(JsonApi.str(in, "plateNumber"));
            if (it || path.equals("bindingUserVehicle")) {
                vehicle.addProperty("isDefult", it && path.equals("bindingUserVehicle") ? 1 : 0);
            }
            found |= it;
        }
        return found ? JsonApi.ok(new JsonArray()) : JsonApi.fail("车辆不存在");
    }

    /**
     * The user's vehicles as UserCarListBean and CarModel read them (vehicleListApp: those whose
     * plate contains platenumber), paged as asked.
     */
    static ApiServer.Reply vehicles(JsonObject in, Accounts.Account me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject vehicle : Kept.mine("getUserVehicle", me)) {
            String plate = JsonApi.str(vehicle, "plateNumber");
            if (plate.contains(JsonApi.str(in, "platenumber"))) {
                JsonObject item = new JsonObject();
                item.addProperty("vehicleId", JsonApi.str(vehicle, "vehicleId"));
                item.addProperty("plateNumber", plate);
                item.addProperty("licensePlateNumber", plate);
                item.addProperty("isDefult", JsonApi.num(vehicle, "isDefult"));
                item.addProperty("carCertification", lacking(VEHICLE, me, JsonApi.str(vehicle, "vehicleId"), true).isEmpty() ? 1 : 0);
                list.add(item);
            }
        }
        return JsonApi.ok(Kept.page(list, in));
    }

    /**
     * UserCertInfo: the addresses of the user's last ID card photos (front and back).
     */
    static JsonObject userCert(Accounts.Account me) {
        JsonObject cert = new JsonObject();
        cert.addProperty("idcardFont", photo("pay/appIdentityCardFront", me));
        cert.addProperty("idcardBack", photo("pay/appIdentityCardBack", me));
        return cert;
    }

    static ApiServer.Reply register(Accounts.Account me) {
        List<JsonObject> merchant = Kept.mine("pay/personalMerchant", me);
        JsonObject cert = userCert(me);
        if (merchant.isEmpty() || JsonApi.str(cert, "idcardFont").isEmpty() || JsonApi.str(cert, "idcardBack").isEmpty()) {
            return JsonApi.fail(merchant.isEmpty() ? "请先填写个人信息" : "请先上传身份证照片");
        }
        JsonObject personal = merchant.get(0).deepCopy();
        personal.remove("keptFor");
        JsonObject info = new JsonObject();
        info.add("userCertBody", cert);
        info.add("merchantPersonalInfo", personal);
        Kept.write("pay/personalRegisterInfo", "*", me, info);
        return JsonApi.ok(new JsonArray());
    }

    private static String photo(String upload, Accounts.Account me) {
        List<JsonObject> photos = Kept.mine(upload, me);
        return photos.isEmpty() ? "" : JsonApi.str(photos.get(0), "url");
    }

    static JsonObject defaultVehicle(Accounts.Account me) {
        for (JsonObject vehicle : Kept.mine("getUserVehicle", me)) {
            if (JsonApi.num(vehicle, "isDefult") == 1) {
                return vehicle;
            }
        }
        return null;
    }

    /**
     * The user's newest row of a certificate (of that vehicle, when vehicleId is not empty).
     */
    static JsonObject newest(String read, Accounts.Account me, String vehicleId) {
        for (JsonObject row : Kept.mine(read, me)) {
            if (vehicleId == null || vehicleId.isEmpty() || JsonApi.str(row, "vehicleId").equals(vehicleId)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The names of the certificates that have expired, and when all is true also of those not
     * saved complete.
     */
    private static List<String> lacking(String[][] certificates, Accounts.Account me, String vehicleId, boolean all) {
        List<String> names = new ArrayList<>();
        for (String[] certificate : certificates) {
            JsonObject row = newest(certificate[0], me, vehicleId);
            if (row != null && expired(certificate, row) || all && (row == null || !complete(certificate, row))) {
                names.add(certificate[1]);
            }
        }
        return names;
    }

    /**
     * The names of the driver's certificates not saved complete (missing or lacking a photo).
     */
    private static List<String> incomplete(Accounts.Account me) {
        List<String> names = new ArrayList<>();
        for (String[] certificate : DRIVER) {
            JsonObject row = newest(certificate[0], me, null);
            if (row == null || !complete(certificate, row)) {
                names.add(certificate[1]);
            }
        }
        return names;
    }

    /**
     * The prefix of the certificate's fields (sfz, jsz, dlyscy, xsz, dlys): its end date's.
     */
    private static String prefix(String[] certificate) {
        return certificate[2].substring(0, certificate[2].indexOf('_'));
    }

    private static boolean complete(String[] certificate, JsonObject row) {
        for (int i = 3; i < certificate.length; i++) {
            if (!certificate[i].startsWith("?") && JsonApi.str(row, certificate[i].split("=")[0]).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the certificate's end date (yyyy-MM-dd...) is before today.
     */
    private static boolean expired(String[] certificate, JsonObject row) {
        String end = JsonApi.str(row, certificate[2]);
        return end.matches("\\d{4}-\\d{2}-\\d{2}.*") && end.compareTo(Accounts.now().substring(0, 10)) < 0;
    }
}
