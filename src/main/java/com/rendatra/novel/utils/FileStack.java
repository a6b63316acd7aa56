/*
 * Keeps FileBundle values in a last-in, first-out singly linked stack: top is the newest node, and
 * each node's next is the one pushed before it.
 */
package com.rendatra.novel.utils;

import java.io.File;
import java.util.List;

public class FileStack {

    public static class FileBundle {
        public String name;
        public int count;
        public List<File> files;
    }

    public class StackNode {
        FileBundle data;
        StackNode next;
    }

    private StackNode top;
    private int size;

    public FileStack() {
        this.top = null;
        this.size = 0;
    }

    /**
     * Null bundles are ignored and leave size unchanged.
     */
    public void push(FileBundle file) {
        if (file != null) {
            StackNode node = new StackNode();
            node.data = file;
            node.next = this.top;
            top = node;
            size++;
        }
    }

    /**
     * Because push rejects null, a null result here always means the stack was empty.
     */
    public FileBundle pop() {
        if (top == null) {
            return null;
        }
        FileBundle bundle = top.data;
        top = top.next;
        size--;
        return bundle;
    }

}
