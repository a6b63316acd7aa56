/* Stand-in for the recyclerview fast scroll library: an adapter that names the section at a position for the scroller's bubble. */
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
