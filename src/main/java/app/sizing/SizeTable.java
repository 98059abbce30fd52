/*
 * Fixed catalogue of thirty size entries, built once in SIZES. Each entry has an id, a width and
 * height, an inner width and height, and a SegmentGroup. From the SegmentGroup the constructor
 * derives totalUnits by adding the group's base to each segment's size and summing (size + base) ×
 * count over the segments. toString prints only the id.
 */
package app.sizing;

public final class SizeTable {
   /**
    * Ids run from 1 to 30 in array order, so an entry sits at index id − 1. Entries 1 to 24 are
    * square; 25 to 30 are not. Entry 24 is the only one with two segments and uses the two-segment
    * constructor, whose base is fixed at 62.
    */
   public static final SizeTable[] SIZES = new SizeTable[]{new SizeTable(1, 10, 10, 8, 8, new SegmentGroup(5, new Segment(1, 3))), new SizeTable(2, 12, 12, 10, 10, new SegmentGroup(7, new Segment(1, 5))), new SizeTable(3, 14, 14, 12, 12, new SegmentGroup(10, new Segment(1, 8))), new SizeTable(4, 16, 16, 14, 14, new SegmentGroup(12, new Segment(1, 12))), new SizeTable(5, 18, 18, 16, 16, new SegmentGroup(14, new Segment(1, 18))), new SizeTable(6, 20, 20, 18, 18, new SegmentGroup(18, new Segment(1, 22))), new SizeTable(7, 22, 22, 20, 20, new SegmentGroup(20, new Segment(1, 30))), new SizeTable(8, 24, 24, 22, 22, new SegmentGroup(24, new Segment(1, 36))), new SizeTable(9, 26, 26, 24, 24, new SegmentGroup(28, new Segment(1, 44))), new SizeTable(10, 32, 32, 14, 14, new SegmentGroup(36, new Segment(1, 62))), new SizeTable(11, 36, 36, 16, 16, new SegmentGroup(42, new Segment(1, 86))), new SizeTable(12, 40, 40, 18, 18, new SegmentGroup(48, new Segment(1, 114))), new SizeTable(13, 44, 44, 20, 20, new SegmentGroup(56, new Segment(1, 144))), new SizeTable(14, 48, 48, 22, 22, new SegmentGroup(68, new Segment(1, 174))), new SizeTable(15, 52, 52, 24, 24, new SegmentGroup(42, new Segment(2, 102))), new SizeTable(16, 64, 64, 14, 14, new SegmentGroup(56, new Segment(2, 140))), new SizeTable(17, 72, 72, 16, 16, new SegmentGroup(36, new Segment(4, 92))), new SizeTable(18, 80, 80, 18, 18, new SegmentGroup(48, new Segment(4, 114))), new SizeTable(19, 88, 88, 20, 20, new SegmentGroup(56, new Segment(4, 144))), new SizeTable(20, 96, 96, 22, 22, new SegmentGroup(68, new Segment(4, 174))), new SizeTable(21, 104, 104, 24, 24, new SegmentGroup(56, new Segment(6, 136))), new SizeTable(22, 120, 120, 18, 18, new SegmentGroup(68, new Segment(6, 175))), new SizeTable(23, 132, 132, 20, 20, new SegmentGroup(62, new Segment(8, 163))), new SizeTable(24, 144, 144, 22, 22, new SegmentGroup(new Segment(8, 156), new Segment(2, 155))), new SizeTable(25, 8, 18, 6, 16, new SegmentGroup(7, new Segment(1, 5))), new SizeTable(26, 8, 32, 6, 14, new SegmentGroup(11, new Segment(1, 10))), new SizeTable(27, 12, 26, 10, 24, new SegmentGroup(14, new Segment(1, 16))), new SizeTable(28, 12, 36, 10, 16, new SegmentGroup(18, new Segment(1, 22))), new SizeTable(29, 16, 36, 14, 16, new SegmentGroup(24, new Segment(1, 32))), new SizeTable(30, 16, 48, 14, 22, new SegmentGroup(28, new Segment(1, 49)))};
   public final int height;
   public final int id;
   public final int innerHeight;
   public final int innerWidth;
   public final SegmentGroup segments;
   /**
    * Always derived from segments in the constructor, never passed in. The largest value is entry
    * 24's 2178.
    */
   public final int totalUnits;
   public final int width;

   public SizeTable(int id, int width, int height, int innerWidth, int innerHeight, SegmentGroup segments) {
      this.id = id;
      this.width = width;
      this.height = height;
      this.innerWidth = innerWidth;
      this.innerHeight = innerHeight;
      this.segments = segments;
      int base = segments.base;
      Segment[] groupSegments = segments.segments;
      int length = groupSegments.length;
      int total = 0;

      // Each segment adds count blocks of (size + base) units.
      for(int index = 0; index < length; ++index) {
         SizeTable.Segment segment = groupSegments[index];
         int count = segment.count;
         // For example, entry 1 (base 5, one segment of count 1 and size 3) gives (3 + 5) × 1 = 8.
         // Entry 15 gives (102 + 42) × 2 = 288. Entry 24 gives (156 + 62) × 8 + (155 + 62) × 2 =
         // 1744 + 434 = 2178.
         total += (segment.size + base) * count;
      }

      this.totalUnits = total;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.id);
   }

   /**
    * One run of blocks: count blocks, each of size units before the group's base is added.
    */
   public static final class Segment {
      public final int count;
      public final int size;

      public Segment(int count, int size) {
         this.count = count;
         this.size = size;
      }
   }

   public static final class SegmentGroup {
      public final int base;
      public final SizeTable.Segment[] segments;

      public SegmentGroup(int base, SizeTable.Segment segment) {
         super();
         this.base = base;
         // A one-element array, so the total loop runs once for every group built this way.
         this.segments = new SizeTable.Segment[]{segment};
      }

      public SegmentGroup(SizeTable.Segment first, SizeTable.Segment second) {
         super();
         this.base = 62;
         this.segments = new SizeTable.Segment[]{first, second};
      }
   }
}
