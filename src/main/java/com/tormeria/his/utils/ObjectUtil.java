/*
 * Removes every space character from each non-null String field of an object, inherited fields
 * included, using reflection. objectToTrim first collects the new values in a map keyed by field
 * name, then writes them back in a second pass. getAllFields supplies the fields by walking the
 * class hierarchy. main is a small demo.
 */
package com.tormeria.his.utils;

import com.tormeria.his.pojo.vo.card.QueryCardInfoReqVO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectUtil {
    /**
     * Removes all U+0020 spaces, not just leading and trailing ones: "张 三 " becomes "张三"; tabs and
     * other whitespace stay.
     */
    public static void objectToTrim(Object object){
        Map<String,String> map = new HashMap<>();
        Field[] fields  = getAllFields(object);
        for (Field field : fields) {
            // Matching on the canonical name selects only fields declared exactly as String; there
            // is no modifier check, so static String fields match too.
            String type=field.getType().getCanonicalName();
            if ("java.lang.String".equals(type)){
                field.setAccessible(true);
                Object getObject = null;
                try {
                    // If access fails, the stack trace is printed and getObject stays null, so the
                    // field is skipped.
                    getObject = field.get(object);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if(getObject!=null){

                    String trim = getObject.toString().replace(" ","");
                    map.put(field.getName(),trim);
                }
            }
        }
        // Only fields that had a non-null value get written; null String fields are left
        // untouched.
        for (Field field:fields){
            if (map.get(field.getName())!=null){
                String s = map.get(field.getName());
                field.setAccessible(true);
                try {
                    field.set(object,s);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }


    }
    /**
     * Returns the runtime class's declared fields first, then each superclass's, up to Object;
     * private and static fields are included.
     */
    private static Field[] getAllFields(Object object) {
        Class clazz = object.getClass();
        List<Field[]> fieldsList = new ArrayList<Field[]>();
        while (clazz!=null){
            Field[] declaredFields =  clazz.getDeclaredFields();
            fieldsList.add(declaredFields);
            clazz=clazz.getSuperclass();

        }
        List<Field> allFields=new ArrayList<Field>();
        for(Field[] fields:fieldsList){
            allFields.addAll(Arrays.asList(fields));
        }
        return allFields.toArray(new Field[]{});


    }

    /**
     * Demo: the padded name and phone should print without spaces, through the VO's toString.
     */
    public static void main(String[] args) {
        QueryCardInfoReqVO queryCardInfoReqVO = new QueryCardInfoReqVO();
        queryCardInfoReqVO.setName("张三                            ");
        queryCardInfoReqVO.setPhone("13800000000         ");
        objectToTrim(queryCardInfoReqVO);
        System.out.println(queryCardInfoReqVO);
    }
}
