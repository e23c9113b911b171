// Stand-in for Firebase Firestore's read source: only the members this app calls.
package com.google.firebase.firestore;

public enum Source { DEFAULT, SERVER, CACHE }
