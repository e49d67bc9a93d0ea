/*
 * Holds a source string, a coroutine Job that may be running for it, and a callback that takes a
 * FileInfo (a name paired with a long size). The constructor registers an observer on the owner's
 * Lifecycle. On ON_DESTROY that observer cancels pending if it is set and clears onResult, so from
 * then on the callback field is null. Nothing in this class assigns pending or a callback; it only
 * reads pending and only ever writes null into onResult.
 */
package com.jason.downloader.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.nmmedit.protect.NativeUtil;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

import kotlin.Unit;

/**
 * 获取网络链接的基本信息：文件名、文件大小
 */
public final class HttpInfoParser {
    public final String httpInfo;
    public Job pending;
    /**
     * Anyone delivering a FileInfo must read this field right before calling it, because it
     * becomes null once the owner is destroyed.
     */
    public Function1<? super FileInfo, Unit> onResult;

    public static final class FileInfo {
        public final String fileName;
        public final long fileSize;

        static {
            NativeUtil.classesInit0(54);
        }

        public FileInfo(String fileName, long fileSize) {
            this.fileName = fileName;
            this.fileSize = fileSize;
        }

        @Override
        public final String toString() {
            // Example: a name of a.zip with size 1024 prints as FileInfo(fileName=a.zip,
            // fileSize=1024).
            return "FileInfo(fileName=" + this.fileName + ", fileSize=" + this.fileSize + ")";
        }
    }

    public HttpInfoParser(LifecycleOwner owner, String httpInfo) {
        this.httpInfo = httpInfo;
        // A null owner, or an owner whose getLifecycle returns null, gets no observer, so nothing
        // here ever cancels pending or clears onResult.
        if(owner != null){
            Lifecycle lifecycle = owner.getLifecycle();
            if(lifecycle != null){
                lifecycle.addObserver(new LifecycleEventObserver() {
                    static {
                        NativeUtil.classesInit0(152);
                    }

                    @Override
                    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        // When the owner goes, the probe still running is cancelled and its result
                        // is dropped.
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            Job job = HttpInfoParser.this.pending;
                            if (job != null) {
                                job.cancel(null);
                            }
                            HttpInfoParser.this.onResult = null;
                        }
                    }
                });
            }
        }
    }
}
