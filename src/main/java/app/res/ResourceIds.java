/*
 * Holds fixed int arrays of attribute ids, plus int constants that name single positions inside
 * those arrays. The class has no methods; callers read the fields directly. Each position
 * constant's value equals the number after "Index" in its name, and the prefix before "Index"
 * matches the array it refers to, so attrs30Index20 is 20 and, used on attrs30, selects
 * 2130968822. Every array lists its ids in ascending numeric order, so ids below 2130968000 always
 * come before the larger ones. Inserting, removing or reordering an id in an array moves later
 * positions, so every constant for that array must move with it.
 */
package app.res;

/**
 * Styleable attribute id arrays, and the positions of single attributes inside them.
 */
public final class ResourceIds {
  /**
   * Holds 29 ids, all from the larger of the two ranges used in this class. The run 2130968952 to
   * 2130968957 sits at positions 3 to 8 here but at positions 5 to 10 of attrs135, so a position
   * that is valid in one array cannot be reused for the same id in another. The final keyword
   * fixes only the reference: any code can still overwrite an element, and every later reader of
   * the array sees the change, so treat the contents as read-only.
   */
  public static final int[] attrs1 = new int[] {
    2130968692, 2130968699, 2130968700, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
    2130968957, 2130968999, 2130969021, 2130969022, 2130969054, 2130969172, 2130969180, 2130969186,
    2130969187, 2130969191, 2130969210, 2130969232, 2130969360, 2130969517, 2130969567, 2130969575,
    2130969576, 2130969746, 2130969750, 2130969883, 2130969897
  };
  /**
   * A single-element array, so 0 is its only valid position. Its id 16842931 also opens attrs44,
   * attrs102 and arrLinearLayoutCompat_Layout, but each initializer builds its own array object,
   * so a write into one leaves the others unchanged.
   */
  public static final int[] attrs2 = new int[] {
    16842931
  };
  /**
   * Single id 16843071; the same value is position 0 of attrs27 and position 3 of attrs133, a
   * reminder that one id sits at different positions in different arrays.
   */
  public static final int[] attrs3 = new int[] {
    16843071
  };
  /**
   * A zero-length array. A loop over it runs no iterations, and reading any position, even 0,
   * throws ArrayIndexOutOfBoundsException. attrs14 is also empty but is a separate object, so ==
   * between the two is false while Arrays.equals reports them equal.
   */
  public static final int[] attrs4 = new int[] {
  };
  /**
   * Six ids that share 2130968692, 2130968699, 2130969172, 2130969750 and 2130969897 with attrs1.
   * Here they sit at positions 0, 1, 3, 4 and 5, while attrs1 holds them at 0, 1, 13, 26 and 28.
   */
  public static final int[] attrs5 = new int[] {
    2130968692, 2130968699, 2130968853, 2130969172, 2130969750, 2130969897
  };
  public static final int[] attrs6 = new int[] {
    2130969081, 2130969216
  };
  public static final int[] attrs7 = new int[] {
    16842994, 2130968767, 2130968770, 2130969349, 2130969350, 2130969513, 2130969690, 2130969698
  };
  /**
   * Holds the same six ids in the same order as attrs124. Because each field gets its own new
   * array, changing an element of one does not change the other, and only a content comparison
   * such as Arrays.equals finds them equal.
   */
  public static final int[] attrs8 = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] attrs9 = new int[] {
    16842960, 16843161
  };
  public static final int[] attrs10 = new int[] {
    16843161, 16843849, 16843850, 16843851
  };
  /**
   * The first three ids come from the smaller range and the remaining six from the larger one;
   * this follows from the ascending order, which a new id must keep by going in at its sorted
   * place.
   */
  public static final int[] attrs11 = new int[] {
    16842964, 16843919, 16844096, 2130969054, 2130969082, 2130969338, 2130969339, 2130969340,
    2130969736
  };
  public static final int[] attrs12 = new int[] {
    2130969727, 2130969728, 2130969732, 2130969733
  };
  public static final int[] attrs13 = new int[] {
    2130969334, 2130969335, 2130969336
  };
  /**
   * Opens with 16842931, the only id in attrs2, followed by six ids from the larger range in
   * ascending order.
   */
  public static final int[] attrs44 = new int[] {
    16842931, 2130969269, 2130969270, 2130969271, 2130969320, 2130969330, 2130969331
  };
  public static final int[] attrs45 = new int[] {
    2130968680, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969000,
    2130969001, 2130969002, 2130969454
  };
  public static final int[] attrs46 = new int[] {
    2130968678, 2130968679, 2130968720, 2130968865, 2130969038, 2130969165, 2130969707, 2130969858
  };
  public static final int[] attrs47 = new int[] {
    2130969054
  };
  /**
   * Seven ascending ids. 2130969054, the single entry of attrs47, sits at position 1 here.
   */
  public static final int[] attrs48 = new int[] {
    2130968856, 2130969054, 2130969092, 2130969093, 2130969178, 2130969687, 2130969691
  };
  public static final int[] attrs49 = new int[] {
    2130968724, 2130968725
  };
  /**
   * A second zero-length array. Any index read throws ArrayIndexOutOfBoundsException, and code
   * that iterates over it does no work.
   */
  public static final int[] attrs14 = new int[] {
  };
  public static final int[] attrs15 = new int[] {
    16843033, 2130969716, 2130969880, 2130969881
  };
  public static final int[] attrs16 = new int[] {
    16843074, 2130969874, 2130969875, 2130969876
  };
  public static final int[] attrs17 = new int[] {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  public static final int[] attrs18 = new int[] {
    16842804, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969034, 2130969035,
    2130969036, 2130969037, 2130969039, 2130969040, 2130969041, 2130969042, 2130969058, 2130969114,
    2130969150, 2130969159, 2130969260, 2130969342, 2130969792, 2130969847
  };
  /**
   * The largest array in the first group. Only its first two ids, 16842839 and 16842926, come from
   * the smaller range. An id added in its sorted place near the front shifts every later id one
   * position up, so any position that callers hold for this array would then point at the
   * neighbouring id.
   */
  public static final int[] attrs19 = new int[] {
    16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
    2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595,
    2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
    2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
    2130968612, 2130968613, 2130968618, 2130968662, 2130968663, 2130968664, 2130968665, 2130968683,
    2130968740, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968772, 2130968773,
    2130968800, 2130968811, 2130968866, 2130968867, 2130968868, 2130968870, 2130968871, 2130968872,
    2130968873, 2130968898, 2130968900, 2130968922, 2130968967, 2130969018, 2130969019, 2130969020,
    2130969024, 2130969029, 2130969047, 2130969048, 2130969051, 2130969052, 2130969053, 2130969186,
    2130969204, 2130969345, 2130969346, 2130969347, 2130969348, 2130969351, 2130969352, 2130969353,
    2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969544, 2130969545,
    2130969546, 2130969566, 2130969568, 2130969583, 2130969585, 2130969586, 2130969587, 2130969643,
    2130969644, 2130969645, 2130969646, 2130969708, 2130969709, 2130969757, 2130969815, 2130969817,
    2130969818, 2130969819, 2130969821, 2130969822, 2130969823, 2130969824, 2130969835, 2130969836,
    2130969900, 2130969901, 2130969903, 2130969904, 2130969940, 2130969954, 2130969955, 2130969956,
    2130969957, 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963
  };
  /**
   * Twenty-seven ids, all from the larger range. The gap between 2130968707 and 2130968709 at
   * positions 6 and 7 is kept as it stands; positions count entries, not id values.
   */
  public static final int[] attrs20 = new int[] {
    2130968681, 2130968693, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968709,
    2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
    2130968718, 2130968719, 2130969188, 2130969189, 2130969259, 2130969436, 2130969440, 2130969523,
    2130969525, 2130969938, 2130969939
  };
  public static final int[] attrs21 = new int[] {
    16843065, 2130969177, 2130969211, 2130969456, 2130969683, 2130969685, 2130969912, 2130969915,
    2130969920
  };
  public static final int[] attrs22 = new int[] {
    2130968622, 2130968701, 2130969054, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
    2130969105, 2130969106, 2130969181, 2130969452, 2130969516, 2130969536, 2130969538, 2130969539,
    2130969597
  };
  public static final int[] attrs23 = new int[] {
    16843072, 2130968942, 2130969226, 2130969650, 2130969658
  };
  public static final int[] attrs24 = new int[] {
    16843039, 16843040, 16843840, 2130968701, 2130968726, 2130968727, 2130968728, 2130968729,
    2130968730, 2130968732, 2130968733, 2130968734, 2130968735, 2130969166, 2130969383, 2130969384,
    2130969385, 2130969536, 2130969538, 2130969539, 2130969543, 2130969650, 2130969658, 2130969682
  };
  public static final int[] attrs25 = new int[] {
    2130968666
  };
  public static final int[] attrs26 = new int[] {
    2130969582, 2130969681
  };
  /**
   * attrs27Index3 is the only position constant for this array. Traced through the list, 16843071
   * is at 0, 16843072 at 1, 2130968776 at 2 and 2130968777 at 3.
   */
  public static final int[] attrs27 = new int[] {
    16843071, 16843072, 2130968776, 2130968777, 2130968778, 2130968780, 2130968781, 2130968782,
    2130968958, 2130968959, 2130968961, 2130968962, 2130968964
  };
  /**
   * The eleven ids run from 2130968784 to 2130968794 without a gap, so the id at position p is
   * 2130968784 + p. attrs28Index0 selects 2130968784. This arithmetic holds only while the run
   * stays unbroken.
   */
  public static final int[] attrs28 = new int[] {
    2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791,
    2130968792, 2130968793, 2130968794
  };
  public static final int[] attrs29 = new int[] {
    16843016, 2130968797, 2130968798, 2130968799
  };
  /**
   * Forty-two ids, at positions 0 to 41. Counting through the rows: 2130968821 is at 19,
   * 2130968822 at 20, 2130969650 at 37 and 2130969852 at 41, the last entry. The attrs30IndexN
   * constants cover positions 0 to 37 and 39 to 41. Adding or removing an id before position 41
   * invalidates every constant after it.
   */
  public static final int[] attrs30 = new int[] {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968803, 2130968804,
    2130968808, 2130968809, 2130968812, 2130968813, 2130968814, 2130968816, 2130968817, 2130968818,
    2130968819, 2130968820, 2130968821, 2130968822, 2130968827, 2130968828, 2130968829, 2130968831,
    2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130969070,
    2130969178, 2130969192, 2130969196, 2130969599, 2130969650, 2130969658, 2130969687, 2130969837,
    2130969852
  };
  public static final int[] attrs31 = new int[] {
    2130968802, 2130968823, 2130968824, 2130968825, 2130969647, 2130969699, 2130969700
  };
  public static final int[] attrs32 = new int[] {
    2130969212, 2130969214, 2130969215
  };
  public static final int[] attrs33 = new int[] {
    2130968842, 2130968845
  };
  public static final int[] attrs34 = new int[] {
    2130968843, 2130969414, 2130969648
  };
  public static final int[] attrs35 = new int[] {
    2130968857, 2130968858, 2130968859, 2130968965, 2130969084, 2130969085, 2130969086, 2130969087,
    2130969088, 2130969089, 2130969090, 2130969091, 2130969099, 2130969161, 2130969439, 2130969618,
    2130969620, 2130969737, 2130969883, 2130969885, 2130969886, 2130969893, 2130969896, 2130969899
  };
  public static final int[] attrs36 = new int[] {
    2130969272, 2130969273
  };
  public static final int[] attrs37 = new int[] {
    16843173, 16843551, 16844359, 2130968667, 2130969255
  };
  public static final int[] attrs38 = new int[] {
    16843015, 2130968764, 2130968774, 2130968775
  };
  /**
   * Shares a long ascending run, from 2130969274 to 2130969337, with attrs40, attrs42 and attrs67.
   * The run starts at a different position in each array because each array has a different number
   * of smaller-range ids ahead of it.
   */
  public static final int[] attrs39 = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968670, 2130968673,
    2130968721, 2130968722, 2130968723, 2130968796, 2130968947, 2130968948, 2130969033, 2130969130,
    2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
    2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145, 2130969146, 2130969147,
    2130969148, 2130969168, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
    2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
    2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
    2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
    2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
    2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
    2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
    2130969329, 2130969332, 2130969337, 2130969507, 2130969508, 2130969552, 2130969559, 2130969564,
    2130969577, 2130969578, 2130969579, 2130969923, 2130969925, 2130969927, 2130969945
  };
  /**
   * Starts with 16842948, like attrs39, attrs42 and attrs67, but its second id is 16842965 where
   * the others have 16842960 or 16842996. From that point on, positions no longer line up across
   * these arrays.
   */
  public static final int[] attrs40 = new int[] {
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968721, 2130968722, 2130968723,
    2130968796, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968944, 2130968947,
    2130968948, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136,
    2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969144, 2130969145,
    2130969146, 2130969147, 2130969148, 2130969168, 2130969264, 2130969274, 2130969275, 2130969276,
    2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
    2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
    2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
    2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
    2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
    2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
    2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969333, 2130969337
  };
  public static final int[] attrs41 = new int[] {
    2130968950, 2130969563
  };
  /**
   * Differs from attrs39 in a few ids, such as 16843189 and 16843190 near the front, so the shared
   * run that follows starts two positions later here than in attrs39.
   */
  public static final int[] attrs42 = new int[] {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
    2130968670, 2130968673, 2130968721, 2130968722, 2130968723, 2130968796, 2130968943, 2130968947,
    2130968948, 2130969017, 2130969033, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
    2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
    2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969168, 2130969274, 2130969275,
    2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
    2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
    2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
    2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
    2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969316, 2130969317,
    2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
    2130969327, 2130969328, 2130969329, 2130969332, 2130969337, 2130969507, 2130969508, 2130969552,
    2130969559, 2130969564, 2130969579, 2130969925, 2130969927
  };
  public static final int[] attrs43 = new int[] {
    2130969254, 2130969735
  };
  /**
   * Seventeen ascending ids that include 2130969650 and 2130969658 at positions 13 and 14.
   */
  public static final int[] attrs50 = new int[] {
    16842766, 2130968701, 2130968702, 2130968739, 2130969054, 2130969070, 2130969107, 2130969108,
    2130969178, 2130969190, 2130969438, 2130969573, 2130969599, 2130969650, 2130969658, 2130969687,
    2130969934
  };
  public static final int[] attrs51 = new int[] {
    2130968724
  };
  public static final int[] attrs52 = new int[] {
    2130969243, 2130969343
  };
  public static final int[] attrs53 = new int[] {
    2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157
  };
  public static final int[] attrs54 = new int[] {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969149, 2130969158, 2130969159, 2130969160,
    2130969932
  };
  public static final int[] attrs55 = new int[] {
    16843017, 16843264, 2130969163
  };
  public static final int[] attrs56 = new int[] {
    16842755, 16842960, 16842961
  };
  public static final int[] attrs57 = new int[] {
    16842755, 16842961
  };
  /**
   * Twelve ids, all from the smaller range; none of its values is 2130968000 or higher.
   */
  public static final int[] attrs58 = new int[] {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
    16844049, 16844050, 16844051
  };
  public static final int[] attrs59 = new int[] {
    16843173, 16844052
  };
  public static final int[] attrs60 = new int[] {
    2130968669, 2130968736, 2130968758, 2130968966, 2130968988, 2130969205, 2130969206, 2130969207,
    2130969208, 2130969534, 2130969613, 2130969614, 2130969615, 2130969947
  };
  public static final int[] attrs61 = new int[] {
    2130969383, 2130969384, 2130969385, 2130969536, 2130969538, 2130969539, 2130969541, 2130969543
  };
  public static final int[] attrs62 = new int[] {
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130968992, 2130969164, 2130969507, 2130969509, 2130969923, 2130969925,
    2130969927
  };
  public static final int[] attrs63 = new int[] {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968992, 2130969164, 2130969507, 2130969509, 2130969925, 2130969927, 2130969949,
    2130969950, 2130969951, 2130969952, 2130969953
  };
  public static final int[] attrs64 = new int[] {
    2130968992, 2130969033, 2130969164, 2130969252, 2130969509, 2130969552, 2130969554, 2130969555,
    2130969556, 2130969557, 2130969701, 2130969925
  };
  public static final int[] attrs65 = new int[] {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
    16843840, 2130968992, 2130969164, 2130969507, 2130969509, 2130969925, 2130969927, 2130969948,
    2130969949, 2130969950, 2130969951, 2130969952
  };
  public static final int[] attrs66 = new int[] {
    2130969164, 2130969509, 2130969510, 2130969511, 2130969526, 2130969528, 2130969529, 2130969929,
    2130969930, 2130969931, 2130969942, 2130969943, 2130969944
  };
  /**
   * Ends with four ids, 2130969437 to 2130969460, that do not appear in attrs39, attrs40 or
   * attrs42. Its shared run also leaves out 2130969308, so positions after that point are one
   * lower than a straight count from 2130969274 would give.
   */
  public static final int[] attrs67 = new int[] {
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
    2130968721, 2130968722, 2130968723, 2130968796, 2130968947, 2130968948, 2130969168, 2130969274,
    2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
    2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
    2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
    2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
    2130969307, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
    2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324,
    2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969337, 2130969437,
    2130969443, 2130969455, 2130969460
  };
  public static final int[] attrs70 = new int[] {
    2130969209, 2130969213
  };
  public static final int[] attrs71 = new int[] {
    16843436, 16843437
  };
  public static final int[] attrs72 = new int[] {
    2130968694, 2130968695, 2130968696, 2130968697, 2130968701
  };
  public static final int[] attrs73 = new int[] {
    2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391
  };
  public static final int[] attrs74 = new int[] {
    16843296, 16843916, 2130969046, 2130969694, 2130969695, 2130969696, 2130969697
  };
  /**
   * attrs30Index20 is 20; on attrs30 it selects 2130968822. These int fields are compile-time
   * constants because they are static, final and set from literals. Java copies such values into
   * the code that uses them, so changing one here has no effect until that code is compiled again.
   * The arrays are different: they are built once when the class initializes and are reached
   * through their fields.
   */
  public static final int attrs30Index20 = 20;
  /**
   * arrTextView has two ids, so 0 and 1 are its only valid positions. Position 1 selects
   * 2130969936, which is also the last id of arrSpinner, at position 10.
   */
  public static final int arrTextViewIndex1 = 1;
  /**
   * attrs116 holds ten ids, and the attrs116IndexN constants cover all positions from 0 to 9.
   * Position 2 selects 2130968973.
   */
  public static final int attrs116Index2 = 2;
  /**
   * attrs132 has a single id, 2130969842, so 0 is its only valid position.
   */
  public static final int attrs132Index0 = 0;
  /**
   * attrs133 holds 74 ids. The attrs133IndexN constants cover positions 0 to 61 and 64 to 73;
   * position 50 selects 2130969185 and position 73 selects 2130969753, the last entry.
   */
  public static final int attrs133Index50 = 50;
  /**
   * attrs24 holds 24 ids. The attrs24IndexN constants cover positions 0 to 21 and 23; position 0
   * selects 16843039 and position 23 selects 2130969682.
   */
  public static final int attrs24Index0 = 0;
  public static final int attrs30Index21 = 21;
  /**
   * arrMenuGroup has four ids, and the arrMenuGroupIndexN constants cover positions 0 to 3.
   * Position 0 selects 16842766 and position 3 selects 2130969700.
   */
  public static final int arrMenuGroupIndex0 = 0;
  public static final int attrs116Index3 = 3;
  public static final int attrs133Index51 = 51;
  public static final int attrs24Index1 = 1;
  public static final int attrs30Index22 = 22;
  /**
   * attrs55 holds three ids and the attrs55IndexN constants cover positions 0 to 2; position 2
   * selects 2130969163, the only id here from the larger range.
   */
  public static final int attrs55Index0 = 0;
  public static final int arrMenuGroupIndex1 = 1;
  /**
   * arrToolbar holds exactly 2130969650 and 2130969658, so position 0 gives the first and
   * arrToolbarIndex1 gives the second.
   */
  public static final int arrToolbarIndex0 = 0;
  public static final int attrs116Index4 = 4;
  public static final int attrs133Index0 = 0;
  public static final int attrs133Index52 = 52;
  public static final int attrs24Index2 = 2;
  public static final int attrs30Index23 = 23;
  public static final int attrs55Index1 = 1;
  public static final int arrMenuGroupIndex2 = 2;
  public static final int arrToolbarIndex1 = 1;
  public static final int attrs116Index5 = 5;
  public static final int attrs133Index1 = 1;
  public static final int attrs133Index53 = 53;
  public static final int attrs24Index3 = 3;
  public static final int attrs30Index24 = 24;
  public static final int attrs55Index2 = 2;
  public static final int arrMenuGroupIndex3 = 3;
  public static final int attrs116Index6 = 6;
  public static final int attrs133Index2 = 2;
  public static final int attrs133Index54 = 54;
  public static final int attrs24Index4 = 4;
  public static final int attrs30Index25 = 25;
  public static final int attrs116Index7 = 7;
  public static final int attrs133Index3 = 3;
  public static final int attrs133Index55 = 55;
  public static final int attrs24Index5 = 5;
  public static final int attrs30Index26 = 26;
  /**
   * arrMenuItem holds eleven ids. The arrMenuItemIndexN constants cover positions 1 to 5 and 7 to
   * 10; position 1 selects 2130968701 and position 10 selects 2130969966.
   */
  public static final int arrMenuItemIndex1 = 1;
  /**
   * arrViewBackgroundHelper and arrViewStubCompat differ only at position 0, 16843958 against
   * 16842804. Their constants at positions 1 and 2 therefore select the same ids, 16844159 and
   * 2130969342, in both arrays.
   */
  public static final int arrViewBackgroundHelperIndex0 = 0;
  public static final int attrs116Index8 = 8;
  public static final int attrs133Index4 = 4;
  public static final int attrs133Index56 = 56;
  public static final int attrs24Index6 = 6;
  public static final int attrs30Index27 = 27;
  public static final int arrMenuItemIndex2 = 2;
  public static final int arrViewBackgroundHelperIndex1 = 1;
  public static final int attrs116Index9 = 9;
  public static final int attrs133Index5 = 5;
  public static final int attrs133Index57 = 57;
  public static final int attrs24Index7 = 7;
  public static final int attrs30Index28 = 28;
  public static final int arrMenuItemIndex3 = 3;
  public static final int arrViewBackgroundHelperIndex2 = 2;
  public static final int attrs133Index6 = 6;
  public static final int attrs133Index58 = 58;
  public static final int attrs24Index8 = 8;
  public static final int attrs30Index29 = 29;
  public static final int arrMenuItemIndex4 = 4;
  public static final int attrs133Index7 = 7;
  public static final int attrs133Index59 = 59;
  public static final int attrs24Index9 = 9;
  public static final int attrs30Index30 = 30;
  public static final int arrMenuItemIndex5 = 5;
  /**
   * Position 0 of arrViewStubCompat selects 16842804, the same id that sits at position 0 of
   * attrs30, attrs134, attrs17 and attrs18.
   */
  public static final int arrViewStubCompatIndex0 = 0;
  /**
   * attrs118 holds eight ids, and the attrs118IndexN constants cover positions 2 to 6. Position 2
   * selects 16843840 and position 6 selects 2130969650.
   */
  public static final int attrs118Index2 = 2;
  public static final int attrs133Index8 = 8;
  public static final int attrs133Index60 = 60;
  public static final int attrs24Index10 = 10;
  public static final int attrs30Index31 = 31;
  public static final int arrMenuItemIndex7 = 7;
  public static final int arrViewStubCompatIndex1 = 1;
  public static final int attrs118Index3 = 3;
  public static final int attrs133Index9 = 9;
  public static final int attrs133Index61 = 61;
  public static final int attrs24Index11 = 11;
  public static final int attrs30Index32 = 32;
  public static final int arrMenuItemIndex8 = 8;
  public static final int arrViewStubCompatIndex2 = 2;
  public static final int attrs118Index4 = 4;
  public static final int attrs133Index10 = 10;
  public static final int attrs133Index64 = 64;
  public static final int attrs24Index12 = 12;
  public static final int attrs30Index33 = 33;
  public static final int arrMenuItemIndex9 = 9;
  public static final int attrs118Index5 = 5;
  public static final int attrs133Index11 = 11;
  public static final int attrs133Index65 = 65;
  public static final int attrs24Index13 = 13;
  public static final int attrs30Index34 = 34;
  public static final int arrMenuItemIndex10 = 10;
  public static final int attrs118Index6 = 6;
  public static final int attrs133Index12 = 12;
  public static final int attrs133Index66 = 66;
  public static final int attrs24Index14 = 14;
  public static final int attrs30Index35 = 35;
  /**
   * arrLinearLayoutCompat has five ids, and the arrLinearLayoutCompatIndexN constants cover
   * positions 0 to 4. Position 0 selects 2130969361 and position 4 selects 2130969884.
   */
  public static final int arrLinearLayoutCompatIndex0 = 0;
  public static final int attrs133Index13 = 13;
  public static final int attrs133Index67 = 67;
  public static final int attrs24Index15 = 15;
  public static final int attrs30Index36 = 36;
  /**
   * arrPreference holds ten ids, and the arrPreferenceIndexN constants cover positions 0 to 9. Its
   * first four ids, 16843191 to 16843194, are also positions 1 to 4 of arrFragment, so
   * arrPreferenceIndex0 and arrFragmentIndex1 select the same id while holding different values.
   */
  public static final int arrPreferenceIndex0 = 0;
  public static final int arrLinearLayoutCompatIndex1 = 1;
  public static final int attrs133Index14 = 14;
  public static final int attrs133Index68 = 68;
  public static final int attrs24Index16 = 16;
  public static final int attrs30Index37 = 37;
  public static final int arrPreferenceIndex1 = 1;
  public static final int arrLinearLayoutCompatIndex2 = 2;
  public static final int attrs133Index15 = 15;
  public static final int attrs133Index69 = 69;
  public static final int attrs24Index17 = 17;
  public static final int attrs30Index39 = 39;
  public static final int arrPreferenceIndex2 = 2;
  public static final int arrLinearLayoutCompatIndex3 = 3;
  /**
   * attrs121 holds ten ids, and the attrs121IndexN constants cover positions 0 to 9. Position 0
   * selects 16843039, and positions 8 and 9 select 2130969650 and 2130969658.
   */
  public static final int attrs121Index0 = 0;
  public static final int attrs133Index16 = 16;
  public static final int attrs133Index70 = 70;
  public static final int attrs24Index18 = 18;
  public static final int attrs30Index40 = 40;
  public static final int arrPreferenceIndex3 = 3;
  public static final int arrLinearLayoutCompatIndex4 = 4;
  public static final int attrs121Index1 = 1;
  public static final int attrs133Index17 = 17;
  public static final int attrs133Index71 = 71;
  public static final int attrs24Index19 = 19;
  public static final int attrs30Index41 = 41;
  public static final int arrPreferenceIndex4 = 4;
  public static final int attrs121Index2 = 2;
  public static final int attrs133Index18 = 18;
  public static final int attrs133Index72 = 72;
  public static final int attrs24Index20 = 20;
  public static final int arrPreferenceIndex5 = 5;
  public static final int attrs121Index3 = 3;
  public static final int attrs133Index19 = 19;
  public static final int attrs133Index73 = 73;
  public static final int attrs24Index21 = 21;
  public static final int arrPreferenceIndex6 = 6;
  public static final int attrs121Index4 = 4;
  public static final int attrs133Index20 = 20;
  public static final int attrs24Index23 = 23;
  public static final int arrPreferenceIndex7 = 7;
  public static final int attrs121Index5 = 5;
  public static final int attrs133Index21 = 21;
  /**
   * attrs134 has three ids, and the attrs134IndexN constants cover positions 0 to 2: 16842804,
   * 2130969068 and 2130969069.
   */
  public static final int attrs134Index0 = 0;
  /**
   * attrs33 holds two ids; attrs33Index0 selects 2130968842 and attrs33Index1 selects 2130968845.
   */
  public static final int attrs33Index0 = 0;
  /**
   * attrs74 holds seven ids, and the attrs74IndexN constants cover positions 0 to 6. Position 0
   * selects 16843296 and position 6 selects 2130969697.
   */
  public static final int attrs74Index0 = 0;
  public static final int arrPreferenceIndex8 = 8;
  public static final int attrs121Index6 = 6;
  public static final int attrs133Index22 = 22;
  public static final int attrs134Index1 = 1;
  public static final int attrs33Index1 = 1;
  public static final int attrs74Index1 = 1;
  public static final int arrPreferenceIndex9 = 9;
  public static final int attrs121Index7 = 7;
  public static final int attrs133Index23 = 23;
  public static final int attrs134Index2 = 2;
  public static final int attrs74Index2 = 2;
  public static final int attrs121Index8 = 8;
  public static final int attrs133Index24 = 24;
  /**
   * On attrs27, position 3 selects 2130968777, traced in the array's own comment.
   */
  public static final int attrs27Index3 = 3;
  /**
   * attrs34 holds three ids, and the attrs34IndexN constants cover positions 0 to 2. Position 1
   * selects 2130969414, which is also the only id in attrs108, reached there with attrs108Index0.
   */
  public static final int attrs34Index0 = 0;
  public static final int attrs74Index3 = 3;
  /**
   * arrSearchView holds thirteen ids. The arrSearchViewIndexN constants cover positions 0 to 7, 11
   * and 12; position 11 selects 2130969738 and position 12 selects 2130969739.
   */
  public static final int arrSearchViewIndex0 = 0;
  public static final int attrs121Index9 = 9;
  public static final int attrs133Index25 = 25;
  public static final int attrs34Index1 = 1;
  public static final int attrs74Index4 = 4;
  public static final int arrSearchViewIndex1 = 1;
  public static final int attrs133Index26 = 26;
  /**
   * The only position constant for attrs28; it selects 2130968784, the first id of that gap-free
   * run.
   */
  public static final int attrs28Index0 = 0;
  public static final int attrs34Index2 = 2;
  public static final int attrs74Index5 = 5;
  public static final int arrSearchViewIndex2 = 2;
  public static final int attrs133Index27 = 27;
  public static final int attrs74Index6 = 6;
  public static final int arrSearchViewIndex3 = 3;
  public static final int attrs133Index28 = 28;
  public static final int arrSearchViewIndex4 = 4;
  public static final int attrs133Index29 = 29;
  /**
   * Selects 16842804 in attrs30, the smallest id in that array and therefore first under the
   * ascending order.
   */
  public static final int attrs30Index0 = 0;
  /**
   * arrFragment holds 22 ids. The arrFragmentIndexN constants cover positions 0 to 16 and 19 to
   * 21; position 0 selects 16842964 and position 21 selects 2130969898.
   */
  public static final int arrFragmentIndex0 = 0;
  public static final int arrSearchViewIndex5 = 5;
  public static final int attrs133Index30 = 30;
  public static final int attrs30Index1 = 1;
  public static final int arrFragmentIndex1 = 1;
  public static final int arrSearchViewIndex6 = 6;
  public static final int attrs133Index31 = 31;
  public static final int attrs30Index2 = 2;
  public static final int arrFragmentIndex2 = 2;
  public static final int arrSearchViewIndex7 = 7;
  public static final int attrs133Index32 = 32;
  public static final int attrs30Index3 = 3;
  public static final int arrFragmentIndex3 = 3;
  public static final int arrSearchViewIndex11 = 11;
  public static final int attrs133Index33 = 33;
  public static final int attrs30Index4 = 4;
  public static final int arrFragmentIndex4 = 4;
  public static final int arrSearchViewIndex12 = 12;
  public static final int attrs133Index34 = 34;
  public static final int attrs30Index5 = 5;
  public static final int arrFragmentIndex5 = 5;
  public static final int attrs133Index35 = 35;
  public static final int attrs30Index6 = 6;
  public static final int arrFragmentIndex6 = 6;
  /**
   * arrSpinner holds eleven ids. The arrSpinnerIndexN constants cover positions 0 to 4 and 6 to
   * 10. The id at position 5, 2130968774, is reached through arrTextViewIndex0 in arrTextView
   * instead, where it sits at 0.
   */
  public static final int arrSpinnerIndex0 = 0;
  /**
   * attrs131 holds sixteen ids. The attrs131IndexN constants cover positions 0 to 10, 12 and 14;
   * position 12 selects 2130969150 and position 14 selects 2130969792.
   */
  public static final int attrs131Index0 = 0;
  public static final int attrs133Index36 = 36;
  /**
   * attrs13 holds three consecutive ids, and the attrs13IndexN constants cover positions 0 to 2:
   * 2130969334, 2130969335 and 2130969336.
   */
  public static final int attrs13Index0 = 0;
  public static final int attrs30Index7 = 7;
  public static final int arrFragmentIndex7 = 7;
  public static final int arrSpinnerIndex1 = 1;
  /**
   * attrs108 has one id, 2130969414, so 0 is its only valid position.
   */
  public static final int attrs108Index0 = 0;
  public static final int attrs131Index1 = 1;
  public static final int attrs133Index37 = 37;
  public static final int attrs13Index1 = 1;
  public static final int attrs30Index8 = 8;
  public static final int arrFragmentIndex8 = 8;
  public static final int arrSpinnerIndex2 = 2;
  public static final int attrs131Index2 = 2;
  public static final int attrs133Index38 = 38;
  public static final int attrs13Index2 = 2;
  public static final int attrs30Index9 = 9;
  public static final int arrFragmentIndex9 = 9;
  public static final int arrSpinnerIndex3 = 3;
  public static final int attrs131Index3 = 3;
  public static final int attrs133Index39 = 39;
  public static final int attrs30Index10 = 10;
  public static final int arrFragmentIndex10 = 10;
  public static final int arrSpinnerIndex4 = 4;
  public static final int attrs131Index4 = 4;
  public static final int attrs133Index40 = 40;
  public static final int attrs30Index11 = 11;
  public static final int arrFragmentIndex11 = 11;
  public static final int arrSpinnerIndex6 = 6;
  /**
   * Selects 16842948, the first of twelve ids in attrs111.
   */
  public static final int attrs111Index0 = 0;
  public static final int attrs131Index5 = 5;
  public static final int attrs133Index41 = 41;
  public static final int attrs30Index12 = 12;
  public static final int arrFragmentIndex12 = 12;
  public static final int arrSpinnerIndex7 = 7;
  public static final int attrs131Index6 = 6;
  public static final int attrs133Index42 = 42;
  public static final int attrs30Index13 = 13;
  /**
   * attrs49 holds 2130968724 and 2130968725; attrs49Index0 and attrs51Index0 both select
   * 2130968724, because attrs51 holds only that id.
   */
  public static final int attrs49Index0 = 0;
  public static final int arrFragmentIndex13 = 13;
  public static final int arrSpinnerIndex8 = 8;
  public static final int attrs131Index7 = 7;
  public static final int attrs133Index43 = 43;
  public static final int attrs30Index14 = 14;
  public static final int attrs49Index1 = 1;
  public static final int arrFragmentIndex14 = 14;
  public static final int arrSpinnerIndex9 = 9;
  /**
   * attrs113 has one id, 2130968731, so 0 is its only valid position.
   */
  public static final int attrs113Index0 = 0;
  public static final int attrs131Index8 = 8;
  public static final int attrs133Index44 = 44;
  public static final int attrs30Index15 = 15;
  public static final int arrFragmentIndex15 = 15;
  public static final int arrSpinnerIndex10 = 10;
  public static final int attrs131Index9 = 9;
  public static final int attrs133Index45 = 45;
  public static final int attrs30Index16 = 16;
  public static final int arrFragmentIndex16 = 16;
  public static final int attrs131Index10 = 10;
  public static final int attrs133Index46 = 46;
  public static final int attrs30Index17 = 17;
  /**
   * Selects 2130968724, the only id in attrs51.
   */
  public static final int attrs51Index0 = 0;
  public static final int arrFragmentIndex19 = 19;
  public static final int attrs131Index12 = 12;
  public static final int attrs133Index47 = 47;
  public static final int attrs30Index18 = 18;
  public static final int arrFragmentIndex20 = 20;
  /**
   * Selects 2130968971 in attrs116, and attrs116Index9 selects 2130968981, its last id.
   */
  public static final int attrs116Index0 = 0;
  public static final int attrs131Index14 = 14;
  public static final int attrs133Index48 = 48;
  public static final int attrs30Index19 = 19;
  public static final int arrFragmentIndex21 = 21;
  /**
   * Selects 2130968774 in arrTextView, the same id that sits at position 5 of arrSpinner and
   * position 2 of attrs38.
   */
  public static final int arrTextViewIndex0 = 0;
  public static final int attrs116Index1 = 1;
  public static final int attrs133Index49 = 49;
  /**
   * Twenty-two ascending ids. The pair 2130969650 and 2130969658 sits at positions 17 and 18 here;
   * arrToolbar holds the same pair at positions 0 and 1.
   */
  public static final int[] arrFragment = new int[] {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968701, 2130968702, 2130968976,
    2130969054, 2130969191, 2130969193, 2130969194, 2130969195, 2130969197, 2130969198, 2130969599,
    2130969650, 2130969658, 2130969738, 2130969739, 2130969898
  };
  public static final int[] arrMenuGroup = new int[] {
    16842766, 2130968801, 2130969647, 2130969700
  };
  /**
   * Eleven ids; 16843277 is the only one from the smaller range, so it stays at position 0 as long
   * as the ascending order holds.
   */
  public static final int[] arrMenuItem = new int[] {
    16843277, 2130968701, 2130969003, 2130969004, 2130969005, 2130969006, 2130969522, 2130969584,
    2130969964, 2130969965, 2130969966
  };
  /**
   * Ten ids, at positions 0 to 9. The first four match arrFragment's positions 1 to 4, and the
   * last, 2130969250, also appears in attrs100.
   */
  public static final int[] arrPreference = new int[] {
    16843191, 16843192, 16843193, 16843194, 2130969224, 2130969236, 2130969237, 2130969244,
    2130969245, 2130969250
  };
  /**
   * Thirteen ids. Its ids 2130969738 and 2130969739 at positions 11 and 12 also close arrFragment
   * at positions 19 and 20.
   */
  public static final int[] arrSearchView = new int[] {
    16843237, 2130968779, 2130968803, 2130968805, 2130968806, 2130968807, 2130968808, 2130969599,
    2130969650, 2130969658, 2130969729, 2130969738, 2130969739
  };
  /**
   * Eleven ids. Its 2130968774 and 2130969936 at positions 5 and 10 are the same ids that make up
   * arrTextView.
   */
  public static final int[] arrSpinner = new int[] {
    16843015, 2130968764, 2130968766, 2130968768, 2130968769, 2130968774, 2130968795, 2130968810,
    2130969071, 2130969078, 2130969936
  };
  public static final int[] arrSwitchCompat = new int[] {
    2130969730, 2130969731
  };
  public static final int[] arrTextAppearance = new int[] {
    2130969023, 2130969025, 2130969026, 2130969028, 2130969261
  };
  /**
   * Two ids, both also held by arrSpinner, where they sit at positions 5 and 10.
   */
  public static final int[] arrTextView = new int[] {
    2130968774, 2130969936
  };
  /**
   * Exactly two ids; the same pair shows up at the end of attrs121 and at positions 6 and 7 of
   * attrs118.
   */
  public static final int[] arrToolbar = new int[] {
    2130969650, 2130969658
  };
  public static final int[] arrView = new int[] {
    2130969861, 2130969862, 2130969863, 2130969864, 2130969916, 2130969917, 2130969918
  };
  /**
   * Three ids; the last two match arrViewStubCompat, and only the first id differs.
   */
  public static final int[] arrViewBackgroundHelper = new int[] {
    16843958, 16844159, 2130969342
  };
  public static final int[] arrViewStubCompat = new int[] {
    16842804, 16844159, 2130969342
  };
  public static final int[] arrDrawerArrowToggle = new int[] {
    2130968701, 2130968844, 2130969253
  };
  public static final int[] arrLinearLayoutCompat = new int[] {
    2130969361, 2130969363, 2130969516, 2130969747, 2130969884
  };
  /**
   * Four ids, all from the smaller range, opening with 16842931, the only id in attrs2.
   */
  public static final int[] arrLinearLayoutCompat_Layout = new int[] {
    16842931, 16842996, 16842997, 16843137
  };
  public static final int[] arrDrawerArrowToggle_Layout = new int[] {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130969022, 2130969027, 2130969450, 2130969686
  };
  /**
   * Six ids from the smaller range; all but 16843232 also appear in attrs91, which is longer.
   */
  public static final int[] attrs90 = new int[] {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
  public static final int[] attrs91 = new int[] {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
    16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968668, 2130968951,
    2130969197, 2130969198, 2130969524, 2130969684, 2130969906
  };
  public static final int[] attrs92 = new int[] {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969572, 2130969740
  };
  public static final int[] attrs93 = new int[] {
    2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466
  };
  public static final int[] attrs94 = new int[] {
    2130968670, 2130968673, 2130969033, 2130969506, 2130969508, 2130969552, 2130969577, 2130969578,
    2130969579, 2130969925
  };
  public static final int[] attrs95 = new int[] {
    2130969527, 2130969530
  };
  public static final int[] attrs96 = new int[] {
    2130968676, 2130968989, 2130969264, 2130969467, 2130969507, 2130969688
  };
  public static final int[] attrs97 = new int[] {
    2130969010, 2130969265
  };
  public static final int[] attrs98 = new int[] {
    2130969789, 2130969790, 2130969791
  };
  public static final int[] attrs99 = new int[] {
    16843093, 16843097, 16843173, 2130969382, 2130969650
  };
  public static final int[] attrs100 = new int[] {
    2130968617, 2130968701, 2130969054, 2130969222, 2130969223, 2130969228, 2130969229, 2130969233,
    2130969234, 2130969235, 2130969247, 2130969248, 2130969249, 2130969250, 2130969258, 2130969451
  };
  public static final int[] attrs101 = new int[] {
    2130969171, 2130969231, 2130969453, 2130969536, 2130969541, 2130969543, 2130969650, 2130969658
  };
  public static final int[] attrs102 = new int[] {
    16842931, 16842964, 16842973, 16843039, 2130968742, 2130969025, 2130969026, 2130969044,
    2130969054, 2130969171, 2130969223, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230,
    2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
    2130969246, 2130969248, 2130969250, 2130969251, 2130969451, 2130969650, 2130969658, 2130969741,
    2130969742, 2130969743, 2130969744, 2130969907
  };
  public static final int[] attrs103 = new int[] {
    2130968841, 2130969788
  };
  public static final int[] attrs104 = new int[] {
    2130968682, 2130969030, 2130969031, 2130969032, 2130969341, 2130969433, 2130969442, 2130969512,
    2130969520, 2130969532, 2130969612, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715,
    2130969908, 2130969909, 2130969910
  };
  public static final int[] attrs105 = new int[] {
    16843126, 16843465, 2130969533
  };
  public static final int[] attrs106 = new int[] {
    2130969726
  };
  public static final int[] attrs107 = new int[] {
    16842972, 16843551, 2130969308, 2130969507, 2130969945
  };
  public static final int[] attrs108 = new int[] {
    2130969414
  };
  public static final int[] attrs109 = new int[] {
    2130969457, 2130969937
  };
  public static final int[] attrs110 = new int[] {
    2130969535, 2130969542
  };
  public static final int[] attrs111 = new int[] {
    16842948, 16842987, 16842993, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
    2130969267, 2130969598, 2130969706, 2130969717
  };
  public static final int[] attrs112 = new int[] {
    2130969217
  };
  public static final int[] attrs113 = new int[] {
    2130968731
  };
  public static final int[] attrs114 = new int[] {
    16842804, 16843087, 16843088, 2130968701, 2130969011, 2130969013, 2130969054, 2130969162,
    2130969179, 2130969516, 2130969738, 2130969739, 2130969882
  };
  public static final int[] attrs115 = new int[] {
    16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968671, 2130968672,
    2130968684, 2130968691, 2130968701, 2130968846, 2130968941, 2130969012, 2130969167, 2130969171,
    2130969179, 2130969199, 2130969262, 2130969580, 2130969581, 2130969640, 2130969641, 2130969642,
    2130969745, 2130969754, 2130969935, 2130969946
  };
  /**
   * Ten ids, 2130968971 to 2130968981, with 2130968976 left out. From position 5 onward the id
   * therefore equals 2130968972 + p instead of 2130968971 + p.
   */
  public static final int[] attrs116 = new int[] {
    2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979,
    2130968980, 2130968981
  };
  public static final int[] attrs117 = new int[] {
    2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969650,
    2130969658, 2130969738, 2130969739
  };
  public static final int[] attrs118 = new int[] {
    16843039, 16843040, 16843840, 2130968701, 2130968726, 2130968969, 2130969650, 2130969658
  };
  public static final int[] attrs119 = new int[] {
    16842766, 16842788, 16843078, 16843486, 16843487, 2130969169, 2130969170, 2130969256, 2130969257,
    2130969458, 2130969859, 2130969860, 2130969865, 2130969866, 2130969867, 2130969871, 2130969872,
    2130969873, 2130969877, 2130969878, 2130969879, 2130969912, 2130969913, 2130969914, 2130969919
  };
  public static final int[] attrs120 = new int[] {
    2130969703, 2130969704, 2130969705
  };
  public static final int[] attrs121 = new int[] {
    16843039, 2130968615, 2130968674, 2130968698, 2130968701, 2130968702, 2130969054, 2130969434,
    2130969650, 2130969658
  };
  public static final int[] attrs122 = new int[] {
    16842930, 16843126, 16843131, 16843362, 2130969567
  };
  public static final int[] attrs123 = new int[] {
    16842960, 2130968949
  };
  /**
   * Same six ids as attrs8, in its own separate array object.
   */
  public static final int[] attrs124 = new int[] {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] attrs125 = new int[] {
    16843161
  };
  public static final int[] attrs126 = new int[] {
    2130969014
  };
  public static final int[] attrs127 = new int[] {
    16843044, 16843045, 16843074, 2130969689, 2130969710, 2130969755, 2130969756, 2130969758,
    2130969868, 2130969869, 2130969870, 2130969911, 2130969921, 2130969922
  };
  public static final int[] attrs128 = new int[] {
    2130969936
  };
  public static final int[] attrs129 = new int[] {
    16842754, 16842994, 16843087
  };
  public static final int[] attrs130 = new int[] {
    2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766,
    2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774,
    2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969782, 2130969783,
    2130969785, 2130969786, 2130969787
  };
  public static final int[] attrs131 = new int[] {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
    16843108, 16843692, 16844165, 2130969150, 2130969159, 2130969792, 2130969847
  };
  public static final int[] attrs132 = new int[] {
    2130969842
  };
  /**
   * Seventy-four ids: seven from the smaller range at positions 0 to 6, then 67 from the larger
   * range.
   */
  public static final int[] attrs133 = new int[] {
    16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968747, 2130968748,
    2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756,
    2130968757, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968990,
    2130968991, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
    2130969067, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969079,
    2130969080, 2130969083, 2130969173, 2130969174, 2130969175, 2130969176, 2130969182, 2130969183,
    2130969184, 2130969185, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969560,
    2130969561, 2130969562, 2130969569, 2130969570, 2130969571, 2130969650, 2130969658, 2130969719,
    2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969751, 2130969752,
    2130969753
  };
  /**
   * Three ids, each reachable through attrs134Index0 to attrs134Index2.
   */
  public static final int[] attrs134 = new int[] {
    16842804, 2130969068, 2130969069
  };
  public static final int[] attrs135 = new int[] {
    16842927, 16843072, 2130968765, 2130968854, 2130968855, 2130968952, 2130968953, 2130968954,
    2130968955, 2130968956, 2130968957, 2130969360, 2130969362, 2130969435, 2130969451, 2130969514,
    2130969515, 2130969567, 2130969746, 2130969748, 2130969749, 2130969883, 2130969887, 2130969888,
    2130969889, 2130969890, 2130969891, 2130969892, 2130969894, 2130969895
  };
  public static final int[] attrs136 = new int[] {
    16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968701
  };
  public static final int[] attrs137 = new int[] {
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
    16843770, 16843840, 2130969923
  };
  public static final int[] attrs138 = new int[] {
    16842960, 2130968690, 2130968945, 2130968946, 2130969049, 2130969265, 2130969504, 2130969552,
    2130969718, 2130969924, 2130969926
  };
  public static final int[] attrs139 = new int[] {
    2130968949, 2130969593, 2130969594, 2130969595, 2130969596
  };
  public static final int[] attrs140 = new int[] {
    16842752, 16842970, 2130969537, 2130969540, 2130969857
  };
  public static final int[] attrs141 = new int[] {
    16842964, 2130968701, 2130968702
  };
  public static final int[] attrs142 = new int[] {
    16842948
  };
  /**
   * Three ids from the smaller range; 16842960 also appears in attrs9, attrs123 and attrs138.
   */
  public static final int[] attrs143 = new int[] {
    16842960, 16842994, 16842995
  };
}
