/*
 * Binding variable and property ids used across the shown code. ActivityHomeBindingImpl's
 * setVariable and notifyPropertyChanged use these numbers as literals, and DataBinderMapperImpl's
 * InnerBrLookup maps each number back to the same name, so all three lists must stay in step.
 */
package tv.melnolia.android;

/**
 * The ids of the binding variables and bindable properties, numbered as the binding compiler
 * numbers them: names sorted, _all first.
 */
public class BR {
  /**
   * The change handlers in ActivityHomeBindingImpl act only when the reported field id equals this
   * 0.
   */
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int channel = 2;

  public static final int epg = 3;

  public static final int group = 4;

  public static final int inner = 5;

  public static final int isPlaying = 6;

  public static final int item = 7;

  public static final int landscape = 8;

  public static final int loaded = 9;

  public static final int loading = 10;

  public static final int loadingFailed = 11;

  public static final int model = 12;

  public static final int name = 13;

  public static final int parent = 14;

  public static final int position = 15;

  /**
   * ActivityHomeBindingImpl tests 16 and 28 as plain numbers, not through these names, so
   * renumbering here means changing those checks too.
   */
  public static final int presenter = 16;

  public static final int progress = 17;

  public static final int recorded = 18;

  public static final int remainingCapacity = 19;

  public static final int remainingCapacityPerc = 20;

  public static final int selected = 21;

  public static final int tablet = 22;

  public static final int tip = 23;

  public static final int title = 24;

  public static final int usedHours = 25;

  public static final int usedMinutes = 26;

  public static final int usedMinutesSum = 27;

  public static final int viewModel = 28;
}
