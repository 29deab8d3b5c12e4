package M1;

/** Stand-in for the database that H1.a_2 (a copy of Room's Migration) migrates. Nothing calls it. */
public interface c_2 {
}
