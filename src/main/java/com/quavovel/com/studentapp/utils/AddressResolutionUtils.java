/*
 * Splits a Chinese address into a province-level prefix, a city-level part and the rest by
 * searching for fixed suffix lists. Every method tries the province suffixes in list order and
 * cuts after the first one found, then tries the city suffixes the same way on what remains. The
 * four methods differ only in which pieces they return. A suffix that is absent leaves its part
 * empty and its cut at zero.
 */
package com.quavovel.com.studentapp.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AddressResolutionUtils {


    /**
     * 截取地址中的省级和市级部分
     */
    public static String addressResolution(String address) {
        String regex = "(?<province>[^省]+自治区|.*?省|.*?行政区|.*?市)(?<city>[^市]+自治州|.*?地区|.*?行政单位|.+盟|市辖区|.*?市|.*?县)(?<county>[^县]+县|.+区|.+市|.+旗|.+海域|.+岛)?(?<town>[^区]+区|.+镇)?(?<village>.*)";
        Pattern.compile(regex).matcher(address);
        String province = "";
        String city = "";
        List<String> provinceSuffixes = new ArrayList<>();
        provinceSuffixes.add("省");
        provinceSuffixes.add("自治区");
        provinceSuffixes.add("行政区");
        provinceSuffixes.add("市");
        List<String> citySuffixes = new ArrayList<>();
        citySuffixes.add("市");
        citySuffixes.add("自治区");
        citySuffixes.add("地区");
        citySuffixes.add("行政单位");
        citySuffixes.add("盟");
        citySuffixes.add("市辖区");
        citySuffixes.add("县");
        int count = 0;
        // List order beats position: an address holding both 省 and 市 is always cut at its first 省,
        // even if 市 comes earlier; for "广东省广州市天河区" 省 sits at index 2, so count is 3 and the
        // province is "广东省".
        for (int i = 0; i < provinceSuffixes.size(); i++) {
            if (address.indexOf(provinceSuffixes.get(i)) >= 0) {
                count = address.indexOf(provinceSuffixes.get(i)) + provinceSuffixes.get(i).length();
                province = address.substring(0, count);
                break;
            }
        }
        // With no province suffix, count stays 0 and the whole address is searched for the city
        // part. For "北京市朝阳区" the province is "北京市" and the rest "朝阳区" holds none of the city
        // suffixes, so the result is just "北京市".
        address = address.subSequence(count, address.length()).toString();
        // 市 is tried before 县, so in "广州市天河区" the city part is "广州市" and "广东省广州市天河区" gives
        // "广东省广州市".
        for (int i = 0; i < citySuffixes.size(); i++) {
            if (address.indexOf(citySuffixes.get(i)) >= 0) {
                count = address.indexOf(citySuffixes.get(i)) + citySuffixes.get(i).length();
                city = address.substring(0, count);
                break;
            }
        }
        String result = province + city;
        return result;
    }

    /**
     * 去掉地址中的省级和市级部分，返回剩余的详细地址
     */
    public static String addressResolution1(String address) {
        String city = "";
        String county = "";
        List<String> provinceSuffixes = new ArrayList<>();
        provinceSuffixes.add("省");
        provinceSuffixes.add("自治区");
        provinceSuffixes.add("行政区");
        provinceSuffixes.add("市");
        List<String> citySuffixes = new ArrayList<>();
        citySuffixes.add("市");
        citySuffixes.add("自治区");
        citySuffixes.add("地区");
        citySuffixes.add("行政单位");
        citySuffixes.add("盟");
        citySuffixes.add("市辖区");
        citySuffixes.add("县");
        int count = 0;
        int count1 = 0;
        // A null address throws inside the try, and the method returns an empty string.
        try {
            for (int i = 0; i < provinceSuffixes.size(); i++) {
                if (address.indexOf(provinceSuffixes.get(i)) >= 0) {
                    // index + 1, plus 2 for a three-character suffix, equals index + suffix length
                    // here, since each province suffix is one or three characters long; city holds
                    // this province prefix.
                    count1 = address.indexOf(provinceSuffixes.get(i)) + 1;
                    if (provinceSuffixes.get(i).length()==3){
                        count1+=2;
                    }
                    city = address.substring(0, count1);
                    break;
                }
            }
            String rest = address.subSequence(count1, address.length()).toString();
            for (int i = 0; i < citySuffixes.size(); i++) {
                if (rest.indexOf(citySuffixes.get(i)) >= 0) {
                    // The length checks again add up to index + suffix length for the one- to
                    // four-character city suffixes, so county holds the city part.
                    count = rest.indexOf(citySuffixes.get(i)) + 1;
                    if (citySuffixes.get(i).length()==2){
                        count = count + 1;
                    }
                    if (citySuffixes.get(i).length()==3){
                        count = count + 2;
                    }
                    if (citySuffixes.get(i).length()==4){
                        count = count + 3;
                    }
                    county = rest.substring(0, count);
                    break;
                }
            }
            // Skipping both parts leaves the detail: "广东省广州市天河区" gives count1 3 and count 3, so
            // the result is "天河区".
            String result = address.subSequence(count + count1, address.length()).toString();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 返回省级和市级部分，两者相同时只返回一个
     */
    public static String addressResolution2(String address) {
        String city = "";
        String county = "";
        List<String> provinceSuffixes = new ArrayList<>();
        provinceSuffixes.add("省");
        provinceSuffixes.add("自治区");
        provinceSuffixes.add("行政区");
        provinceSuffixes.add("市");
        List<String> citySuffixes = new ArrayList<>();
        citySuffixes.add("市");
        citySuffixes.add("自治区");
        citySuffixes.add("地区");
        citySuffixes.add("行政单位");
        citySuffixes.add("盟");
        citySuffixes.add("市辖区");
        citySuffixes.add("县");
        int count = 0;
        int count1 = 0;
        // city collects the province prefix and county the city part, found exactly as in
        // addressResolution1.
        try {
            for (int i = 0; i < provinceSuffixes.size(); i++) {
                if (address.indexOf(provinceSuffixes.get(i)) >= 0) {
                    count1 = address.indexOf(provinceSuffixes.get(i)) + 1;
                    if (provinceSuffixes.get(i).length() == 3) {
                        count1 += 2;
                    }
                    city = address.substring(0, count1);
                    break;
                }
            }
            String rest = address.subSequence(count1, address.length()).toString();
            for (int i = 0; i < citySuffixes.size(); i++) {
                if (rest.indexOf(citySuffixes.get(i)) >= 0) {
                    count = rest.indexOf(citySuffixes.get(i)) + 1;
                    if (citySuffixes.get(i).length() == 2) {
                        count = count + 1;
                    }
                    if (citySuffixes.get(i).length() == 3) {
                        count = count + 2;
                    }
                    if (citySuffixes.get(i).length() == 4) {
                        count = count + 3;
                    }
                    county = rest.substring(0, count);
                    break;
                }
            }
            // The two parts match when the address repeats its first unit, as in "北京市北京市朝阳区",
            // where both are "北京市" and it is returned once.
            if (city.equals(county)) {
                return city;
            } else {
                return city + county;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the parts found so far are returned, which is an empty string for a
            // null address.
            return city + county;
        }
    }

    /**
     * 去掉地址中的省级部分，返回市级部分及其后的详细地址
     */
    public static String addressResolution3(String address) {
        String city = "";
        String county = "";
        String detail = "";
        List<String> provinceSuffixes = new ArrayList<>();
        provinceSuffixes.add("省");
        provinceSuffixes.add("自治区");
        provinceSuffixes.add("行政区");
        provinceSuffixes.add("市");
        List<String> citySuffixes = new ArrayList<>();
        citySuffixes.add("市");
        citySuffixes.add("自治区");
        citySuffixes.add("地区");
        citySuffixes.add("行政单位");
        citySuffixes.add("盟");
        citySuffixes.add("市辖区");
        citySuffixes.add("县");
        int count = 0;
        int count1 = 0;
        try {
            for (int i = 0; i < provinceSuffixes.size(); i++) {
                if (address.indexOf(provinceSuffixes.get(i)) >= 0) {
                    count1 = address.indexOf(provinceSuffixes.get(i)) + 1;
                    if (provinceSuffixes.get(i).length() == 3) {
                        count1 += 2;
                    }
                    city = address.substring(0, count1);
                    break;
                }
            }
            // Only the province prefix is really dropped here, because county plus detail is
            // exactly the rest after it.
            String rest = address.subSequence(count1, address.length()).toString();
            for (int i = 0; i < citySuffixes.size(); i++) {
                if (rest.indexOf(citySuffixes.get(i)) >= 0) {
                    count = rest.indexOf(citySuffixes.get(i)) + 1;
                    if (citySuffixes.get(i).length() == 2) {
                        count = count + 1;
                    }
                    if (citySuffixes.get(i).length() == 3) {
                        count = count + 2;
                    }
                    if (citySuffixes.get(i).length() == 4) {
                        count = count + 3;
                    }
                    county = rest.substring(0, count);
                    break;
                }
            }
            detail = address.subSequence(count + count1, address.length()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "广东省广州市天河区" returns "广州市天河区"; a null address throws before any part is set and so
        // returns an empty string.
        return county + detail;
    }
}
