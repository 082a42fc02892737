package com.quanorex.core.utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;

/**
 * Small functional helpers over collections. Every method accepts a null collection and treats it
 * as empty; the lists returned are new, mutable lists and never null.
 */
public class Lists {

    /**
     * A predicate that can be written as an anonymous class. A null answer counts as false.
     */
    public interface Predicate<T> extends Func1<T, Boolean> {
        Boolean apply(T t);

        @Override
        default Boolean call(T t) {
            return apply(t);
        }
    }

    /**
     * A mapping function that can be written as an anonymous class.
     */
    public interface Mapper<T, R> extends Func1<T, R> {
        R map(T t);

        @Override
        default R call(T t) {
            return map(t);
        }
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    /**
     * A copy of the list with the item appended at the end.
     */
    public static <T> List<T> of(List<T> list, T item) {
        List<T> result = list == null ? new ArrayList<>() : new ArrayList<>(list);
        result.add(item);
        return result;
    }

    public static <T> List<T> empty() {
        return new ArrayList<>();
    }

    /**
     * A copy of the list with the item inserted at the front.
     */
    public static <T> List<T> unshift(Collection<? extends T> list, T item) {
        List<T> result = new ArrayList<>();
        result.add(item);
        if (list != null) result.addAll(list);
        return result;
    }

    @SafeVarargs
    public static <T> List<T> merge(Collection<? extends T>... lists) {
        List<T> result = new ArrayList<>();
        if (lists == null) return result;
        for (Collection<? extends T> list : lists)
            if (list != null) result.addAll(list);
        return result;
    }

    public static <T> List<T> flatten(Collection<? extends Collection<? extends T>> lists) {
        List<T> result = new ArrayList<>();
        if (lists == null) return result;
        for (Collection<? extends T> list : lists)
            if (list != null) result.addAll(list);
        return result;
    }

    /**
     * The first element for which the predicate is true, or null.
     */
    public static <T> T find(Collection<T> list, Func1<? super T, Boolean> predicate) {
        if (list == null) return null;
        for (T item : list)
            if (isTrue(predicate.call(item))) return item;
        return null;
    }

    /**
     * The first non-null value the function returns, in list order, or null.
     */
    public static <T, R> R findMap(Collection<T> list, Func1<? super T, ? extends R> func) {
        if (list == null) return null;
        for (T item : list) {
            R value = func.call(item);
            if (value != null) return value;
        }
        return null;
    }

    /**
     * The first element, or null for a null or empty list.
     */
    public static <T> T first(Collection<T> list) {
        if (list == null || list.isEmpty()) return null;
        return list.iterator().next();
    }

    public static <T> T first(Collection<T> list, Func1<? super T, Boolean> predicate) {
        return find(list, predicate);
    }

    /**
     * The last element, or null for a null or empty list.
     */
    public static <T> T last(Collection<T> list) {
        if (list == null || list.isEmpty()) return null;
        if (list instanceof List) return ((List<T>) list).get(list.size() - 1);
        T last = null;
        for (T item : list) last = item;
        return last;
    }

    /**
     * The element after the given one, or null when it is the last or not in the list.
     */
    public static <T> T next(List<T> list, T item) {
        if (list == null) return null;
        int index = list.indexOf(item);
        return index >= 0 && index + 1 < list.size() ? list.get(index + 1) : null;
    }

    /**
     * The element before the given one, or null when it is the first or not in the list.
     */
    public static <T> T prev(List<T> list, T item) {
        if (list == null) return null;
        int index = list.indexOf(item);
        return index > 0 ? list.get(index - 1) : null;
    }

    /**
     * The position of the first element for which the predicate is true, or -1.
     */
    public static <T> int indexOf(Collection<T> list, Func1<? super T, Boolean> predicate) {
        if (list == null) return -1;
        int index = 0;
        for (T item : list) {
            if (isTrue(predicate.call(item))) return index;
            index++;
        }
        return -1;
    }

    public static <T> List<T> filter(Collection<T> list, Func1<? super T, Boolean> predicate) {
        List<T> result = new ArrayList<>();
        if (list == null) return result;
        for (T item : list)
            if (isTrue(predicate.call(item))) result.add(item);
        return result;
    }

    public static <T> boolean any(Collection<T> list, Func1<? super T, Boolean> predicate) {
        return indexOf(list, predicate) >= 0;
    }

    /**
     * True when the predicate holds for every element; true for a null or empty list.
     */
    public static <T> boolean all(Collection<T> list, Func1<? super T, Boolean> predicate) {
        if (list == null) return true;
        for (T item : list)
            if (!isTrue(predicate.call(item))) return false;
        return true;
    }

    /**
     * True when the function gives equal values for every element.
     */
    public static <T> boolean allEqual(Collection<T> list, Func1<? super T, ?> func) {
        if (list == null || list.isEmpty()) return true;
        Object firstValue = func.call(list.iterator().next());
        for (T item : list) {
            Object value = func.call(item);
            if (firstValue == null ? value != null : !firstValue.equals(value)) return false;
        }
        return true;
    }

    public static <T> void each(Collection<T> list, Action1<? super T> action) {
        if (list == null) return;
        for (T item : list) action.call(item);
    }

    public static <T, R> List<R> map(Collection<T> list, Func1<? super T, ? extends R> func) {
        List<R> result = new ArrayList<>();
        if (list == null) return result;
        for (T item : list) result.add(func.call(item));
        return result;
    }

    /**
     * Like map, without repeated values; the first occurrence keeps its place.
     */
    public static <T, R> List<R> mapUnique(Collection<T> list, Func1<? super T, ? extends R> func) {
        return distinct(map(list, func));
    }

    /**
     * Maps every element together with its position in the list.
     */
    public static <T, R> List<R> mapOrdered(Collection<T> list, Func2<? super T, Integer, ? extends R> func) {
        List<R> result = new ArrayList<>();
        if (list == null) return result;
        int index = 0;
        for (T item : list) result.add(func.call(item, index++));
        return result;
    }

    /**
     * Maps every element together with the next one (null for the last) and its position.
     */
    public static <T, R> List<R> mapOrderedWithNext(List<T> list, Func3<? super T, ? super T, Integer, ? extends R> func) {
        List<R> result = new ArrayList<>();
        if (list == null) return result;
        for (int i = 0; i < list.size(); i++)
            result.add(func.call(list.get(i), i + 1 < list.size() ? list.get(i + 1) : null, i));
        return result;
    }

    /**
     * Maps every element together with the first element and the next one (null for the last).
     */
    public static <T, R> List<R> mapWithFirstAndNext(List<T> list, Func3<? super T, ? super T, ? super T, ? extends R> func) {
        List<R> result = new ArrayList<>();
        if (list == null || list.isEmpty()) return result;
        T firstItem = list.get(0);
        for (int i = 0; i < list.size(); i++)
            result.add(func.call(list.get(i), firstItem, i + 1 < list.size() ? list.get(i + 1) : null));
        return result;
    }

    /**
     * Concatenates the collections the function returns; a null result adds nothing.
     */
    public static <T, R> List<R> flatMap(Collection<T> list, Func1<? super T, ? extends Collection<? extends R>> func) {
        List<R> result = new ArrayList<>();
        if (list == null) return result;
        for (T item : list) {
            Collection<? extends R> values = func.call(item);
            if (values != null) result.addAll(values);
        }
        return result;
    }

    public static <T, R> List<R> flatMapUnique(Collection<T> list, Func1<? super T, ? extends Collection<? extends R>> func) {
        return distinct(flatMap(list, func));
    }

    /**
     * The elements without repeats, in the order of their first occurrence.
     */
    public static <T> List<T> distinct(Collection<T> list) {
        if (list == null) return new ArrayList<>();
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * The elements of both lists without repeats, those of the first list first.
     */
    public static <T> List<T> zipUnique(Collection<? extends T> first, Collection<? extends T> second) {
        LinkedHashSet<T> result = new LinkedHashSet<>();
        if (first != null) result.addAll(first);
        if (second != null) result.addAll(second);
        return new ArrayList<>(result);
    }

    public static Integer sum(Collection<Integer> list) {
        int total = 0;
        if (list == null) return total;
        for (Integer value : list)
            if (value != null) total += value;
        return total;
    }

    public static <T> int sum(Collection<T> list, Func1<? super T, Integer> func) {
        int total = 0;
        if (list == null) return total;
        for (T item : list) {
            Integer value = func.call(item);
            if (value != null) total += value;
        }
        return total;
    }

    public static <T> BigDecimal sumBigDecimal(Collection<T> list, Func1<? super T, BigDecimal> func) {
        BigDecimal total = BigDecimal.ZERO;
        if (list == null) return total;
        for (T item : list) {
            BigDecimal value = func.call(item);
            if (value != null) total = total.add(value);
        }
        return total;
    }

    /**
     * The element with the lowest value (the first one on ties), or null for an empty list.
     */
    public static <T> T minValueBigDecimal(Collection<T> list, Func1<? super T, BigDecimal> func) {
        T min = null;
        BigDecimal minValue = null;
        if (list == null) return null;
        for (T item : list) {
            BigDecimal value = func.call(item);
            if (value != null && (minValue == null || value.compareTo(minValue) < 0)) {
                min = item;
                minValue = value;
            }
        }
        return min;
    }

    /**
     * The element with the highest value (the first one on ties), or null for an empty list.
     */
    public static <T, C extends Comparable<? super C>> T maxValue(Collection<T> list, Func1<? super T, C> func) {
        T max = null;
        C maxValue = null;
        if (list == null) return null;
        for (T item : list) {
            C value = func.call(item);
            if (value != null && (maxValue == null || value.compareTo(maxValue) > 0)) {
                max = item;
                maxValue = value;
            }
        }
        return max;
    }

    public static String join(String separator, Collection<?> list) {
        StringBuilder builder = new StringBuilder();
        if (list == null) return "";
        boolean first = true;
        for (Object item : list) {
            if (!first) builder.append(separator);
            builder.append(item);
            first = false;
        }
        return builder.toString();
    }

    /**
     * True when both lists are null, or have equal elements in the same order.
     */
    public static <T> boolean areEqual(List<T> first, List<T> second) {
        if (first == null || second == null) return first == second;
        return first.equals(second);
    }

    /**
     * True when every value is null or an empty char sequence / collection.
     */
    public static boolean allAreNullOrEmpty(Object... values) {
        if (values == null) return true;
        for (Object value : values) {
            if (value == null) continue;
            if (value instanceof CharSequence && ((CharSequence) value).length() == 0) continue;
            if (value instanceof Collection && ((Collection<?>) value).isEmpty()) continue;
            return false;
        }
        return true;
    }
}
