/*
 * Declares thirty-seven empty nested marker interfaces, Marker01 through Marker37; five of them
 * also contain empty nested interfaces. None declares a method or constant, so a class
 * implementing any of them takes on no obligations and gains only the type.
 */
package statistics;

public interface TypeMarkers {

    public static interface Marker01 {};

    public static interface Marker02 {};

    public static interface Marker03 {};

    public static interface Marker04 {};

    public static interface Marker05 {};

    public static interface Marker06 {};

    public static interface Marker07 {};

    public static interface Marker08 {};

    public static interface Marker09 {};

    /**
     * Marker10, Marker27, Marker30 and Marker37 each nest one empty Item interface.
     */
    public static interface Marker10 { public static interface Item {}};

    public static interface Marker11 {};

    public static interface Marker12 {};

    public static interface Marker13 {};

    public static interface Marker14 {};

    public static interface Marker15 {};

    public static interface Marker16 {};

    public static interface Marker17 {};

    public static interface Marker18 {};

    public static interface Marker19 {};

    public static interface Marker20 {};

    public static interface Marker21 {};

    public static interface Marker22 {};

    public static interface Marker23 {};

    public static interface Marker24 {};

    public static interface Marker25 {};

    public static interface Marker26 {};

    public static interface Marker27 { public static interface Item {}};

    /**
     * Marker28 is the only one with two nested types, Item1 and Item2, both empty.
     */
    public static interface Marker28 { public static interface Item1 {} public static interface Item2 {} };

    public static interface Marker29 {};

    public static interface Marker30 {public static interface Item {}};

    public static interface Marker31 {};

    public static interface Marker32 {};

    public static interface Marker33 {};

    public static interface Marker34 {};

    public static interface Marker35 {};

    public static interface Marker36 {};

    public static interface Marker37 { public static interface Item {}};

}
