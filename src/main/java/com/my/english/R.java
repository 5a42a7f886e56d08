package com.my.english;

public final class R {
}
