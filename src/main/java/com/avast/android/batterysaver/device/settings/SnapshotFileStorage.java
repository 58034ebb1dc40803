package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.proto.BatterySaverProto.Snapshot;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * All snapshots live in one file, snapshots.bin, as a sequence of length-delimited Snapshot
 * messages. Saving appends one message and loading reads the whole file.
 */
public class SnapshotFileStorage implements SnapshotStorage {
	private File filesDir;
	private File snapshotFile;

	@Inject
	public SnapshotFileStorage(@Named("snapshot_file_storage_files_dir") File filesDir) {
		this.filesDir = filesDir;
		// Only the path is built here. The file itself is created lazily by ensureFileExists.
		this.snapshotFile = new File(this.filesDir, "snapshots.bin");
	}
	
	@Override
	public List<Snapshot> loadSnapshots() throws SnapshotStorageException {
		return readSnapshots(openInputStream());
	}
	
	@Override
	public Snapshot findSnapshot(String snapshotId, List<Snapshot> snapshots) {
		if(snapshotId == null || snapshots == null) {
			return null;
		}
		
		for(Snapshot snapshot : snapshots) {
			if(snapshot.getId().equals(snapshotId)) {
				return snapshot;
			}
		}
		
		return null;
	}	
	
	@Override
	public void saveSnapshot(Snapshot snapshot) throws SnapshotStorageException {
		ensureFileExists();
		appendSnapshot(snapshot, openOutputStream());
	}
	
	private synchronized List<Snapshot> readSnapshots(FileInputStream inputStream) throws SnapshotStorageException {
		ensureFileExists();
		
		// A null stream gives an empty list rather than an error.
		if(inputStream == null) {
			return Collections.emptyList();
		}
		List<Snapshot> snapshots = new ArrayList<Snapshot>();
		
		long start = System.currentTimeMillis();
		try {
		    // the file holds length-delimited snapshots, read until end of stream
		    Snapshot proto = Snapshot.parseDelimitedFrom(inputStream);
		    // parseDelimitedFrom returns null at a clean end of stream, which ends the loop. An
		    // empty file therefore gives an empty list.
		    while(proto != null) {
		    	snapshots.add(proto);
		    	proto = Snapshot.parseDelimitedFrom(inputStream);
		    }
		    
		    inputStream.close();
		} catch(InvalidProtocolBufferException e) {
			// A corrupt file is deleted so the next save starts a fresh one. Every snapshot in it
			// is lost, and the caller still gets an exception.
			boolean deleted = snapshotFile.delete();
			Alfs.snapshot.debug("Storage file '" + snapshotFile.getName() + "' is corrupted, tried to delete it with result:" + deleted);
			throw new SnapshotStorageException("Storage file '" + snapshotFile.getAbsolutePath() + "' corrupted.", e);
		} catch (IOException e) {
			throw new SnapshotStorageException(e);
		}
		long end = System.currentTimeMillis();
		Alfs.snapshot.debug("readSnapshotsFromFile takes: " + (end-start) + " ms");
		
		return snapshots;
	}
	
	private synchronized boolean appendSnapshot(Snapshot snapshot, FileOutputStream outputStream) throws SnapshotStorageException {
		// A null snapshot or stream writes nothing and returns false.
		if(snapshot == null || outputStream == null) {
			return false;
		}
		
		long start = System.currentTimeMillis();
		try {
			snapshot.writeDelimitedTo(outputStream);
			outputStream.close();
		} catch(FileNotFoundException e) {
			throw new SnapshotStorageException(e);
		} catch(IOException e) {
			throw new SnapshotStorageException(e);
		}
		long end = System.currentTimeMillis();
		Alfs.snapshot.debug("appendSnapshotToFile takes: " + (end-start) + " ms");
		
		return true;
	}
	
	private FileInputStream openInputStream() throws SnapshotStorageException {
		ensureFileExists();
		
		try {
			return new FileInputStream(snapshotFile);
		} catch (FileNotFoundException e) {
			throw new SnapshotStorageException(e);
		}
	}
	
	private FileOutputStream openOutputStream() throws SnapshotStorageException {
		ensureFileExists();
		
		try {
			// Append mode keeps the snapshots already in the file.
			return new FileOutputStream(snapshotFile, true);
		} catch (FileNotFoundException e) {
			throw new SnapshotStorageException(e);
		}
	}
	
	private void ensureFileExists() throws SnapshotStorageException {
		if(!snapshotFile.exists()) {
			try {
				snapshotFile.createNewFile();
			} catch (IOException e) {
				throw new SnapshotStorageException("Cannot create Snapshot storage file.", e);
			}
		}
	}
}
