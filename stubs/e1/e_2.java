// Stand-in for emoji2's font provider helper.
package e1;

public class e_2 {
}
