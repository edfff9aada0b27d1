package app.firebase.dispatch;

/**
 * The qualifier of an unqualified DependencyKey: toString then prints the type name alone.
 */
@interface CrashDataManager {
}
