/*
 * Counts value changes along straight lines between two p points with an integer Bresenham walk
 * over the wrapped nb.b_2. Each result packs both endpoints and the count in a_3, and b_2 orders
 * results by that count.
 */
package rb;

import ib.j_2;
import ib.p;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;

public final class a_2 {
    public final nb.b_2 a;
    public final y2.b_2 b;

    public a_2(nb.b_2 image) throws j_2 {
        this.a = image;
        this.b = new y2.b_2(image);
    }

    // Walks the line between both points and counts how often the cell value changes
    public final a_3 c(p p1, p p2) {
        int execTransitionCount = 0;
        int x0 = (int) p1.a;
        int y0 = (int) p1.b;
        int x1 = (int) p2.a;
        int y1 = (int) p2.b;
        // Steep lines are walked with x and y swapped so the loop steps along the longer axis;
        // each read swaps them back.
        boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        int tmp;
        if (steep) {
            tmp = x0;
            x0 = y0;
            y0 = tmp;
            tmp = x1;
            x1 = y1;
            y1 = tmp;
        }
        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);
        // Starting err at -dx/2 rounds to the nearest row, so y moves up or down near the middle
        // of each run.
        int err = -dx / 2;
        int ystep = y0 < y1 ? 1 : -1;
        int xstep = x0 < x1 ? 1 : -1;

        int y = y0;
        boolean xState = a.b(steep?y:x0, steep?x0:y) ;
        // The loop stops before x1, so the end cell is never read; if both points share a cell,
        // the loop does not run and the count is 0.
        for (int x = x0; x != x1; x+=xstep) {
            boolean state = a.b(steep?y:x, steep?x:y);
            if (state != xState) {
                execTransitionCount++;
                xState = state;
            }
            err += dy;
            if (err > 0) {
                if (y == y1) break;
                y += ystep;
                err -= dx;
            }
        }
        return new a_3(p1, p2, execTransitionCount);
    }

    public final boolean b(p point) {
        if (!(point.a >= 0 && point.a < a.u)) {
            return false;
        }
        // point.b must be strictly above 0, so a point with b equal to 0 fails even though a equal
        // to 0 passes.
        if (!(point.b > 0 && point.b < a.v)) {
            return false;
        }
        return true;
    }

    public static void a(HashMap<p, Integer> map, p key) {
        // A missing key counts as 0, so the first call stores 1.
        Integer value = map.get(key);
        if (value == null) {
            value = 0;
        }
        value += 1;
        map.put(key, value);
    }

    public static final class a_3 {
        public final p a;
        public final p b;
        public final int c;

        public a_3(p s, p e, int t) {
            this.a = s;
            this.b = e;
            this.c = t;
        }

        @Override
        public String toString() {
            return a + "/" + b + "/" + c;
        }
    }

    public static final class b_2 implements Comparator<a_3>, Serializable {
        @Override
        public int compare(a_3 l1, a_3 l2) {
            // Sorts ascending, with fewer changes first.
            return l1.c - l2.c;
        }
    }
}
