/*
 * An empty subclass of the support library FileProvider; all sharing behaviour is inherited.
 */
package com.rendatra.novel.utils;

import android.support.v4.content.FileProvider;

public class AutoFileProvider extends FileProvider {
}
