// Stand-in for the activity's report-fully-drawn executor: counts the reports it ran.
package androidx.activity;

public class m_2 {
    public int reports;

    public void b() {
        reports++;
    }
}
