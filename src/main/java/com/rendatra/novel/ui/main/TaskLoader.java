/*
 * Declares a single no-argument, no-result method, loadTasks, for implementers to supply.
 */
package com.rendatra.novel.ui.main;

public interface TaskLoader {

    void loadTasks();
}
