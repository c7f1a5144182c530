/*
 * Stand-in for the native memory of Fresco's image pipeline (NativeMemoryChunk over libimagepipeline, an
 * Android library that the JVM host can't load): the chunk that NativeMemoryChunkPool hands out to buffer
 * a downloaded picture, kept in a Java ByteBuffer as Fresco's own BufferMemoryChunk keeps it.
 */
package com.facebook.imagepipeline.memory;

public class NativeMemoryChunk extends BufferMemoryChunk {

    public NativeMemoryChunk(int size) {
        super(size);
    }
}
