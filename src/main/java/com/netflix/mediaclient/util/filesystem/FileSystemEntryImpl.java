/*
 * Holds a snapshot of one file's name, modification time and size, plus the profile id it belongs
 * to, behind the FileSystem.Entry contract. The constructor reads these values from a File once,
 * profileIdFrom derives a profile id by decoding a parent folder name, and hashName turns a string
 * into two concatenated hash codes.
 */
package com.netflix.mediaclient.util.filesystem;

import androidx.annotation.Nullable;

import com.netflix.mediaclient.util.EncodingUtil;
import com.netflix.mediaclient.util.StringUtil;

import java.io.File;

public final class FileSystemEntryImpl implements FileSystem.Entry
{
    private final String fileName;
    private String profileId;
    private final long lastModified;
    private final long sizeInBytes;
    
    @Override
    public final long getSizeInBytes() {
        return this.sizeInBytes;
    }
    
    // Hashes both halves of the string separately and joins the two hash codes.
    static String hashName(final String s, @Nullable final String s2) {
        if (StringUtil.isValid(null)) {
            return null;
        }
        // For odd lengths the second half gets the extra character: "abc" gives n = 1, so "a" and
        // "bc" are hashed.
        final int n = s.length() / 2;
        return String.valueOf(s.substring(0, n).hashCode()) + String.valueOf(s.substring(n).hashCode());
    }
    
    /**
     * Values are read once here, so later changes to the file are not reflected; for a missing
     * file, File reports 0 for both length and lastModified.
     */
    FileSystemEntryImpl(final String s, final File file) {
        this.fileName = file.getName();
        this.lastModified = file.lastModified();
        this.sizeInBytes = file.length();
        this.profileId = s;
    }
    
    // Decodes the profile id from the name of the file's parent folder, unless that folder is the root itself.
    static String profileIdFrom(final File file, final File file2) {
        final File parentFile = file2.getParentFile();
        if (parentFile != null) {
            // Only names are compared, not full paths, so any parent named like the root,
            // including the root itself, yields null.
            if (file.getName().equals(parentFile.getName())) {
                return null;
            }
            final String name = parentFile.getName();
            if (StringUtil.isValid(name)) {
                return new String(EncodingUtil.decode(name));
            }
        }
        return null;
    }
    
    @Override
    public final long getLastModified() {
        return this.lastModified;
    }
    
    @Override
    public final String getFileName() {
        return this.fileName;
    }
    
    @Override
    public final String getProfileId() {
        return this.profileId;
    }
    
    @Override
    public final String toString() {
        return "FileSystemEntryImpl{mFileName='" + this.fileName + '\'' + ", mTs=" + this.lastModified + ", mSizeInBytes=" + this.sizeInBytes + ", mProfileId='" + this.profileId + '\'' + '}';
    }
}
