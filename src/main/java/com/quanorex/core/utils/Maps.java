package com.quanorex.core.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action2;
import rx.functions.Func1;
import rx.functions.Func2;

public class Maps {

    /**
     * Filters a map using a filtering function.
     *
     * @param originalMap : the map to filter
     * @param predicate   : the function that will allow or deny the maps entry to be added to the new map
     * @return a new map
     */
    public static <K, V> Map<K, V> filter(Map<K, V> originalMap, Func2<K, V, Boolean> predicate) {
        // The result is a HashMap, so the source map's iteration order is not kept.
        Map<K, V> newMap = new HashMap<>();

        for (K key : originalMap.keySet()) {
            V value = originalMap.get(key);

            if (predicate.call(key, value))
                // maps entry ok. Save
                newMap.put(key, value);
        }
        return newMap;
    }

    public static <K, V> void forEach(Map<K, V> originalMap, Action2<K, V> action) {
        // A null or empty map does nothing, and the action is never called.
        if (originalMap == null || originalMap.isEmpty()) return;

        for (K key : originalMap.keySet())
            action.call(key, originalMap.get(key));

    }

    /**
     * Counts how many elements match the predicate
     *
     * @param originalMap
     * @param predicate
     * @param <K>
     * @param <V>
     */
    public static <K, V> int count(Map<K, V> originalMap, Func2<K, V, Boolean> predicate) {
        int c = 0;
        // A null or empty map counts as 0.
        if (originalMap == null || originalMap.isEmpty()) return c;
        for (K key : originalMap.keySet()) {
            if (predicate.call(key, originalMap.get(key)))
                c++;
        }
        return c;
    }

    /**
     * Converts the map contents into a list defined by the mapping function
     * @param originalMap : the map to convert
     * @param func : the conversion function
     * @param <K> : the keys type
     * @param <V> : the values type
     * @param <M> : the mapped value type
     * @return The new list
     */
    public static <K,V,M> List<M> mapToList(Map<K,V> originalMap, Func2<K,V,M> func){
        List<M> mappedList = new ArrayList<>();
        // A null or empty map gives an empty list. Otherwise the list follows the map's key
        // iteration order.
        if (originalMap == null || originalMap.isEmpty()) return mappedList;
        for(K k : originalMap.keySet())
            mappedList.add(func.call(k,originalMap.get(k)));
        return mappedList;
    }

    /**
     * Return a set with the elements passed in the arg list
     */
    public static <T> HashSet<T> of(T... elements) {
        // Duplicate arguments collapse, so the set can be smaller than the argument count.
        HashSet<T> set = new HashSet<T>();
        for (T e : elements) {
            set.add(e);
        }
        return set;
    }

    /**
     * Create a map with 2 lists of same size. One for keys, another for values
     * @param keys
     * @param values
     * @param <K>
     * @param <V>
     * @return New map
     */
    public static <K,V> Map<K,V> of(List<K> keys, List<V> values){
        Map<K,V> map = new LinkedHashMap<>();
        // If the sizes differ, the result is an empty map, not a partial one. With repeated keys
        // the last value wins but the first position stays: keys [a,b,a] with values [1,2,3] give
        // {a=3, b=2}.
        if (keys.size() != values.size()) return map; //keys and list must have same layout
        for(int i = 0; i < keys.size(); i++)
            map.put(keys.get(i), values.get(i));
        return map;
    }

    /**
     * Takes a list of elements and converts it into a map where each element is the key and
     * its value is computed by the value function.
     */
    public static <K,V> Map<K,V> listToMap(List<K> list, Func1<K,V> getValue){
        // getValue runs once per list element, duplicates included. For a repeated element the
        // last computed value is kept.
        Map<K,V> m = new HashMap<>();
        for(K elem : list){
            m.put(elem, getValue.call(elem));
        }
        return m;
    }

    /**
     * When two elements produce the same key, the later one's value wins. A HashMap does not keep
     * list order.
     */
    public static <K,V,Old> Map<K,V> listToMap(List<Old> list, Func1<Old,K> getKey, Func1<Old,V> getValue){
        Map<K,V> m = new HashMap<>();
        for(Old elem : list){
            K key = getKey.call(elem);
            V value = getValue.call(elem);
            m.put(key,value);
        }
        return m;
    }

    /**
     * Takes a list of elements and groups by key. The group they be returned in a list.
     * @param list
     * @param getKey
     * @param <K>
     * @param <V>
     * @return
     */
    public static <K,V> Map<K,List<V>> groupBy(List<V> list, Func1<V,K> getKey){
        // The LinkedHashMap keeps groups in the order their key first appears. Within each group,
        // elements keep list order.
        Map<K,List<V>> m = new LinkedHashMap<>();
        for(V elem : list){
            K key = getKey.call(elem);
            List<V> groupByList;
            if( (groupByList = m.get(key)) == null){
                groupByList = new ArrayList<>();
            }
            groupByList.add(elem);
            // Putting back an existing list does not move its key, so group order is unaffected.
            m.put(key,groupByList);
        }
        return m;
    }

    /**
     * Same as listToMap, but keys keep the order of their first appearance in the list.
     */
    public static <K,V,Old> Map<K,V> listToMapOrdered(List<Old> list, Func1<Old,K> getKey, Func1<Old,V> getValue){
        Map<K,V> m = new LinkedHashMap<>();
        for(Old elem : list){
            K key = getKey.call(elem);
            V value = getValue.call(elem);
            m.put(key,value);
        }
        return m;
    }

    public static <K,V> TreeMap<K,V> orderMapByKey(Map<K,V> unorderedMap, Comparator<K> comparator){
        TreeMap<K,V> newMap = new TreeMap<>(comparator);
        // Keys the comparator ranks as equal collapse into one entry. That entry keeps the first
        // inserted key and the last inserted value.
        newMap.putAll(unorderedMap);
        return newMap;
    }

    /**
     * Iterates the {@param originalMap} and maps the values of the map by the {@param getValue}.
     * @param originalMap The map to iterate
     * @param getValue The mapping method, which provides the key and old value for mapping
     * @param <K>
     * @param <V>
     * @param <NV> New value type
     * @return A new map, with same keys from {@param originalMap} and the mapped values
     */
    public static <K,V,NV> Map<K,NV> mapValues(Map<K,V> originalMap, Func2<K,V,NV> getValue){
        // Keys keep the source map's iteration order.
        Map<K,NV> newMap = new LinkedHashMap<>();
        for(K k : originalMap.keySet()){
            V oldVal = originalMap.get(k);
            newMap.put(k, getValue.call(k, oldVal));
        }
        return newMap;
    }

    public static <K,V> boolean all(Map<K,V> originalMap, Func2<K,V,Boolean> booleanFn){
        // A null or empty map returns false, not true. The check stops at the first entry that
        // fails.
        if(originalMap == null || originalMap.isEmpty())
            return false;
        for(K k : originalMap.keySet()){
            if(!booleanFn.call(k, originalMap.get(k)))
                return false;
        }
        return true;
    }
}
