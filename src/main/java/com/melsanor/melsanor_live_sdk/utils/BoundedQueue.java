/*
 * A Queue wrapper over a LinkedList where offer keeps at most maxSize elements by dropping the
 * head first. Every other method delegates straight to the inner list, so add and addAll grow it
 * past the bound; callers wanting the cap must use offer.
 */
package com.melsanor.melsanor_live_sdk.utils;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class BoundedQueue<E> implements Queue<E> {

    /**
     * Package-visible and also returned by getQueue, so code holding it can change the contents
     * without the bound.
     */
    Queue<E> queue = new LinkedList<>();

    private int MaxSize;

    public BoundedQueue(int maxSize) {

        MaxSize = maxSize;
    }

    public Queue<E> getQueue() {
        return queue;
    }

    @Override
    public boolean add(E o) {
        return queue.add(o);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        return queue.addAll(c);
    }

    public int getMaxSize() {
        return MaxSize;
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public boolean contains(Object o) {
        return queue.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return queue.containsAll(c);
    }

    @Override
    public E element() {
        return queue.element();
    }

    @Override
    public boolean isEmpty() {
        return queue.size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return queue.iterator();
    }

    // 超出容量时先丢弃最旧的元素
    @Override
    public boolean offer(E o) {

        if (queue.size() >= MaxSize) {
            queue.poll();
        }

        return queue.offer(o);
    }

    @Override
    public E peek() {
        return queue.peek();
    }

    @Override
    public E poll() {
        return queue.poll();
    }

    @Override
    public E remove() {
        return queue.remove();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return queue.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return queue.retainAll(c);
    }

    @Override
    public int size() {
        return queue.size();
    }

    @Override
    public Object[] toArray() {
        return queue.toArray();
    }

    @Override
    public boolean remove(Object o) {
        return queue.remove(o);
    }

    @Override
    @SuppressWarnings("SuspiciousToArrayCall")
    public <T> T[] toArray(T[] a) {
        return queue.toArray(a);
    }
}
