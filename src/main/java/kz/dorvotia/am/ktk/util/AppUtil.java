package kz.dorvotia.am.ktk.util;

import com.yandex.mobile.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide helpers.
 */
public class AppUtil {

    /**
     * The AdFox Yandex banner request, with the same parameters SingleNewsFragment sends.
     */
    public static AdRequest generateAdRequest() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("adf_ownerid", "YOUR_ADFOX_OWNER_ID");
        parameters.put("adf_p1", "cgiyu");
        parameters.put("adf_p2", "fhme");
        parameters.put("adf_pt", "b");
        parameters.put("adf_pd", "");
        parameters.put("adf_pw", "");
        parameters.put("adf_pv", "");
        parameters.put("adf_prr", "");
        parameters.put("adf_pdw", "");
        parameters.put("adf_pdh", "");
        parameters.put("adf_puid1", "");
        return AdRequest.builder().withParameters(parameters).build();
    }
}
