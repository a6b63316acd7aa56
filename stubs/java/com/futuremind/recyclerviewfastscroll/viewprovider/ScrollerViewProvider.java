/* Stand-in for the recyclerview fast scroll library's view provider: the library's default handle and bubble, which the tree holds as DefaultIndicator. */
package com.futuremind.recyclerviewfastscroll.viewprovider;

import com.futuremind.recyclerviewfastscroll.indicator.DefaultIndicator;

public class ScrollerViewProvider extends DefaultIndicator {
}
