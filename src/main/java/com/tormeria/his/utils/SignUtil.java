/*
 * Builds and verifies an uppercase MD5 signature over a map of strings. createSign sorts the keys,
 * joins "key=value&" pairs for keys outside NO_SIGN_PARAMS after a "body=" prefix, then appends
 * "&key=" plus the secret and hashes the result. checkSign recomputes the signature with the given
 * secret and compares it with the map's "sign" entry. getKeyAndValue turns an object's declared
 * fields into such a map. All members are static.
 */
package com.tormeria.his.utils;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

public class SignUtil {

    private static final Logger logger= LoggerFactory.getLogger(SignUtil.class);

    /**
     * 不用参与签名的字段
     */
    private static List<String> NO_SIGN_PARAMS=Lists.newArrayList("sign", "key","xmlString", "xmlDoc","couponList","discountVo","notifyResultStr","payTime","refundTime");

    /**
     * 是否过滤空值
     */
    private static final boolean NULL_FILTERING = false;

    /**
     * 创建签名（MD5）
     * @param parameters  参数（签名密钥在 key 中）
     * @param parameters_ignore  忽略不签名的参数（当前未生效）
     * @return  签名
     */
    public static String createSign(Map<String, String> parameters, String[] parameters_ignore) {
        logger.info("---------支付平台开始参数签名----------");
        //签名步骤一：按字典序排序参数
        SortedMap<String,String> sortedMap = new TreeMap<>(parameters);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("body=");

        Iterator<String> iterator = sortedMap.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            // Values are trimmed before signing, and empty values still contribute "k=&". Example:
            // {a:"1", b:" 2 ", sign:"X", key:"S"} gives "body=a=1&b=2&&key=S".
            String value = parameters.get(key).trim();
            boolean flag = !NO_SIGN_PARAMS.contains(key);
            if (flag) {
                stringBuilder.append(key).append("=").append(value).append("&");
            }

        }

        stringBuilder.append("&");

        logger.info("待签名字符串：" + stringBuilder);
        // 密钥最后拼接，不写入日志
        stringBuilder.append("key=").append(parameters.get("key"));

        // 进行md5签名处理
        String str = DigestUtils.md5Hex(stringBuilder.toString()).toUpperCase();
        logger.info("签名：" + str);
        logger.info("---------支付平台参数签名结束----------");
        return str;
    }

    public static boolean checkSign(Map<String, String> params, String signKey) {
        logger.info("验证签名的参数为：params:{}",JSONObject.toJSONString(params));
        // Copies params so adding the key does not change the caller's map; any "key" already
        // present is replaced by signKey.
        Map<String, String> signParams = new HashMap<>(params);
        signParams.put("key", signKey);
        String sign = SignUtil.createSign(signParams,new String[]{});

        logger.info("sign:{}"+sign);


        // The comparison is case-sensitive, and a missing "sign" entry returns false.
        return sign.equals(params.get("sign"));
    }

    /**
     * Reads only fields declared on the runtime class, not inherited ones, unlike
     * ObjectUtil.getAllFields.
     */
    public static Map<String, String> getKeyAndValue(Object obj) {
        Map<String, String> map = new HashMap<String, String>(16);
        // 得到类对象
        Class clazz = obj.getClass();
        /* 得到类中的所有属性集合 */
        Field[] fs = clazz.getDeclaredFields();
        for (int i = 0; i < fs.length; i++) {
            Field f = fs[i];
            f.setAccessible(true); // 设置些属性是可以访问的
            try {
                // 得到此属性的值
                Object val = f.get(obj);
                // ObjectUtils.isEmpty maps null, "", and empty arrays, collections and maps to "";
                // other values use toString, so 0 becomes "0".
                map.put(f.getName(), ObjectUtils.isEmpty(val)? "" : val.toString());// 设置键值
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;

    }

}
