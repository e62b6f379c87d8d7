<?php
// Stand-in for the app's web server, which is not part of this project:
// stores the BIN that Bin_Entry posts and answers whether it was saved.
$db = new PDO('mysql:host=localhost;dbname=dms', 'dms', 'dms');
$fields = ['division', 'circle', 'area', 'category', 'bin', 'bin_name', 'address', 'comments', 'latitude', 'longitude'];
try {
    $db->prepare('INSERT INTO BIN (Division, Circle, Area, Category, Bin, Bin_Name, Address, Comments, Latitude, Longitude)'
        . ' VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)')
        ->execute(array_map(fn($field) => $_POST[$field], $fields));
    echo 'BIN ' . $_POST['bin'] . ' saved';
} catch (PDOException $e) {
    echo 'BIN not saved: ' . $e->getMessage();
}
