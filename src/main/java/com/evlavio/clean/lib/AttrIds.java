/*
 * Holds resource attribute id tables in nested holder classes. Only ViewStyleable has data, a
 * seven-entry int array; the other nested classes declare no members.
 */
package com.evlavio.clean.lib;

public final class AttrIds {
  public static final class AttrGroupA {}

  public static final class AttrGroupB {}

  public static final class ViewStyleable {
    /**
     * Seven attribute ids in ascending numeric order. As an Android styleable array, a TypedArray
     * built from it is indexed by each id's position here.
     */
    public static final int[] attrIds =
        new int[] {
          2130968974,
          2130968975,
          2130968976,
          2130968977,
          2130968978,
          2130968979,
          2130969467
        };
  }

  public static final class AttrGroupD {}

  public static final class AttrGroupC {
  }

  public static final class AttrGroupE {}

  public static final class AttrGroupF {}

  public static final class AttrGroupG {}

  public static final class AttrGroupH {}

  public static final class AttrGroupI {}

  public static final class AttrGroupJ {}

  public static final class AttrGroupQ {}

  public static final class AttrGroupO {}

  public static final class AttrGroupN {}

  public static final class AttrGroupM {}

  public static final class AttrGroupK {}

  public static final class AttrGroupL {}
}
