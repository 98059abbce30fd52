/*
 * Maps an adapter position to the title the sticky header shows.
 */
package countrylist;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
