// Stand-in for a messaging library piece (renamed) that the merged dispatcher takes as its owner.
package com.google.firebase.messaging;

public class o_2 {
}
