package zallavo.IDTE.studi2017.libreria.io;

import zallavo.IDTE.studi2017.libreria.lang.MyString;
import zallavo.IDTE.studi2017.libreria.util.MyVector;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Hashtable;

/**
 * Listing methods are overridden so that every child they build is itself a MyFile, which lets the
 * casts to MyFile[] elsewhere succeed.
 */
public class MyFile extends File {

	public static final int ONLY_FILES = 0;

	public static final int ONLY_DIRECTORIES = 1;

	class WindowsFloppy extends MyFile {

		public WindowsFloppy() {
			// Only meaningful on Windows; isDirectory is forced true so the drive counts as a
			// directory even with no disk inserted.
			super("A:\\");
		}

		@Override
		public boolean isDirectory() {
			return true;
		}
	}

	private MyFile trovato = null;

	public MyFile() {
		super("");
	}

	/**
	 * Costruttore su File omonimo
	 */
	public MyFile(File f) {
		super(f.getPath());
	}

	public MyFile(File dir, String name) {
		super(dir, name);
	}

	/**
	 * Crea un MyFile dato un path
	 */
	public MyFile(String path) {
		super(path);
	}

	public MyFile(String path, String name) {
		super(path, name);
	}

	/**
	 * Cerca nella directory padre un file con lo stesso nome ignorando le
	 * maiuscole; il file trovato e' poi disponibile tramite getTrovato()
	 * 
	 * @return true se il file e' stato trovato
	 */
	public boolean existsIgnoreCase() {
		// The cast works because getParentFile returns a MyFile whose listFiles builds a MyFile[];
		// a bare name is looked up in the working directory, and an unreadable directory throws
		// NullPointerException.
		MyFile[] files = (MyFile[]) this.getAbsoluteFile().getParentFile().listFiles();
		for (int i = 0; i < files.length; i++) {
			// The first case-insensitive match wins; an exact-case name is not preferred over the
			// others.
			if (files[i].getName().equalsIgnoreCase(this.getName())) {
				this.trovato = files[i];
				return true;
			}
		}
		this.trovato = null;
		return false;
	}

	@Override
	public File getAbsoluteFile() {
		return new MyFile(this.getAbsolutePath());
	}

	public Hashtable getAll() {
		Hashtable value = new Hashtable();
		File[] roots = listRoots();

		for (int i = 0; i < roots.length; i++) {
			MyFile root = new MyFile(roots[i]);
			// Walks every root recursively, which can take very long on large disks.
			value.put(root, getAll(root));
		}
		return value;
	}

	/**
	 * Enumera tutti i file e subdirectory e subsubdirectory
	 * 
	 * @param file
	 *            directory da enumerare
	 * @return tabella nome -> sottotabella per le directory, "" per i file
	 */
	public Hashtable getAll(MyFile file) {
		Hashtable value = new Hashtable();
		MyFile[] list = (MyFile[]) file.listFiles();
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				if (list[i].isDirectory()) {
					// Symbolic links to directories are listed with an empty subtable and not followed,
					// so link cycles cannot recurse; an unreadable directory also gives an empty
					// subtable because listFiles returns null.
					value.put(list[i].getName(),
							Files.isSymbolicLink(list[i].toPath()) ? new Hashtable() : getAll(list[i]));
				} else {
					value.put(list[i].getName(), "");
				}
			}
			return value;
		}
		return value;
	}

	@Override
	public File getCanonicalFile() throws IOException {
		return new MyFile(this.getCanonicalPath());
	}

	/**
	 * Gets the extension of a file.
	 * 
	 * @param file
	 *            the file
	 * @return The extension, or null if there is none or file is not a file
	 */
	public static String getExtension(File file) {
		if ((file != null) && file.isFile()) {
			String filename = file.getName();
			// Uses the last dot, so "a.tar.gz" gives "gz"; a trailing dot gives "".
			int i = filename.lastIndexOf('.');
			if (i != -1) {
				return filename.substring(i + 1);
			}
		}
		return null;
	}

	/**
	 * Ritorna il nome dell' oggetto File, a prescindere se sia una directory o
	 * un file
	 * 
	 * @return The name value
	 */
	@Override
	public String getName() {
		// A path ending in the separator, such as "dir/", takes its name from the parent of the
		// plain path; a bare root such as "/" falls through to the trimmed path.
		if (this.getPath().endsWith(separator)) {
			String parent = super.getParent();
			if (parent != null) {
				return new File(parent).getName();
			}
			return new MyString(this.getPath()).trim(separator);
		}
		return super.getName();
	}

	/**
	 * Torna il nome senza l' estensione
	 * 
	 * @param file
	 *            di cui ottenere il nome
	 * @return null se file e' null o non e' un file
	 */
	public static String getNameLessExtension(File file) {
		if ((file != null) && file.isFile()) {
			String filename = file.getName();
			int i = filename.lastIndexOf('.');
			if (i != -1) {
				return filename.substring(0, i);
			}
			return filename;
		}
		return null;
	}

	@Override
	public String getParent() {
		// Matches getName: a trailing separator makes the parent come from the path without it.
		if (getPath().endsWith(separator)) {
			String parent = super.getParent();
			if (parent != null) {
				return new File(parent).getParent();
			}
			return parent;
		}
		return super.getParent();
	}

	@Override
	public File getParentFile() {
		String parent = this.getParent();
		if (parent != null) {
			return new MyFile(parent);
		}
		return null;
	}

	public MyFile getTrovato() {
		return this.trovato;
	}

	/**
	 * Returns a list of the files in this directory.
	 * 
	 * @param type
	 *            MyFile.ONLY_FILES or MyFile.ONLY_DIRECTORIES
	 * @return an array with file names, null for an unknown type
	 */
	public String[] list(int type) {
		switch (type) {
			case MyFile.ONLY_FILES:
				return this.list(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return !new MyFile(dir, name).isDirectory();
					}
				});
			case MyFile.ONLY_DIRECTORIES:
				return this.list(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return new MyFile(dir, name).isDirectory();
					}
				});
		}

		// Only ONLY_FILES and ONLY_DIRECTORIES are handled; any other value gives null.
		return null;
	}

	/**
	 * Give the list of files whose names end with the given string
	 */
	public String[] list(final String extension) {
		return super.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith(extension);
			}
		});
	}

	/**
	 * Lista tutte le directories sotto la directory corrente
	 */
	public String[] listDirectories() {
		return this.list(MyFile.ONLY_DIRECTORIES);
	}

	public File[] listFileDirectories() {
		return this.listFiles(MyFile.ONLY_DIRECTORIES);
	}

	/**
	 * List files in the directory
	 * 
	 * @return The files value
	 */
	@Override
	public File[] listFiles() {
		String[] ss = this.list();
		if (ss == null) {
			return null;
		}
		int n = ss.length;
		MyFile[] fs = new MyFile[n];
		for (int i = 0; i < n; i++) {
			// Builds each child from the path and name so the array is a MyFile[] and not the
			// File[] of the superclass.
			fs[i] = new MyFile(this.getPath(), ss[i]);
		}
		return fs;
	}

	public File[] listFiles(int type) {
		switch (type) {
			case MyFile.ONLY_FILES:
				return this.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return !new MyFile(dir, name).isDirectory();
					}
				});
			case MyFile.ONLY_DIRECTORIES:
				return this.listFiles(new FilenameFilter() {
					@Override
					public boolean accept(File dir, String name) {
						return new MyFile(dir, name).isDirectory();
					}
				});
		}

		return null;
	}

	/**
	 * Constructs an array of MyFile elements accepted by a FilenameFilter
	 */
	@Override
	public File[] listFiles(FilenameFilter filter) {
		String ss[] = this.list();
		if (ss == null) {
			return null;
		}
		MyVector v = new MyVector();
		for (int i = 0; i < ss.length; i++) {
			// A null filter accepts every entry, as in File.listFiles.
			if ((filter == null) || filter.accept(this, ss[i])) {
				v.addElement(new MyFile(this.getPath(), ss[i]));
			}
		}
		// The typed array lets callers cast the result to MyFile[].
		return (MyFile[]) v.toArray(MyFile.class);
	}

	/**
	 * Lists files in this directory whose names end with the given string
	 */
	public File[] listFiles(final String extension) {
		return this.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith(extension);
			}
		});
	}

}
