// Replacement for the ru.hogoshi animation library's Easing: maps elapsed progress 0..1 to eased progress.
package ru.hogoshi.util;

@FunctionalInterface
public interface Easing {
    double ease(double progress);
}
